package com.jaldazo.android.NinePOILib;

import android.view.View;

final class SummaryClickListener implements View.OnClickListener {
	
		private FragRecordSummaryBox box;
		
		SummaryClickListener(FragRecordSummaryBox f){
			this.box = f;
		}
		
		@Override
		public final void onClick(final View view) {
			// A tap passes false to the host's onToggled; a long press passes true.
			box.notifyToggled(false);
		}
		
	}
