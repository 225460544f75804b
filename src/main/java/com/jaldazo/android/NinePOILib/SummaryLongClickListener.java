package com.jaldazo.android.NinePOILib;

import android.view.View;

final class SummaryLongClickListener implements
		View.OnLongClickListener {
	
		private FragRecordSummaryBox box;
		SummaryLongClickListener(FragRecordSummaryBox f){
			this.box = f;
		}
		
		@Override
		public final boolean onLongClick(final View view) {
			box.notifyToggled(true);
			// Returning true consumes the press, so the click listener does not also run on release.
			return true;
		}
}
