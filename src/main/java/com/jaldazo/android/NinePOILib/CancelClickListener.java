package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

		CancelClickListener(Frag_sdb_frag f){
		}
		
		@Override
		public final void onClick(final DialogInterface dialog, final int xx) {
			// cancel() also fires any cancel listener on the dialog, unlike a plain dismiss.
			dialog.cancel();
		}
	}
