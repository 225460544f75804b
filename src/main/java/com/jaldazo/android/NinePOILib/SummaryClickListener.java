package com.jaldazo.android.NinePOILib;

import android.view.View;

final class SummaryClickListener implements View.OnClickListener {
	
		private FragRecordSummaryBox box;
		
		SummaryClickListener(FragRecordSummaryBox f){
			this.box = f;
		}
		
		@Override
		public final void onClick(final View view) {
			// A tap disables the box's listener; a long press enables it again.
			box.setListenerEnabled(false);
		}
		
	}
