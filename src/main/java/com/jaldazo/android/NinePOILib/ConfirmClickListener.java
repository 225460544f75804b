/*
 * Dialog button listener that deletes the fragment's selected records, then refreshes its storage
 * label to reflect the deletion.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

		private Frag_sdb_frag fragment;
		
		ConfirmClickListener(Frag_sdb_frag f){
			this.fragment = f;
		}
		
		@Override
		public final void onClick(final DialogInterface dialog, final int which) {
			this.fragment.deleteSelected();
			this.fragment.updateStorageLabel();
		}
	}
