package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

		private Frag_sdb_frag fragment;
		
		CancelClickListener(Frag_sdb_frag f){
			this.fragment = f;
		}
		
		@Override
		public final void onClick(final DialogInterface dialog, final int which) {
			// The queued ids are dropped, so a later delete does not remove the cancelled records.
			this.fragment.pendingDeleteIds.clear();
			// cancel() also fires any cancel listener on the dialog, unlike a plain dismiss.
			dialog.cancel();
		}
	}
