/*
 * Click listener that opens the fragment's top image when the attached view is tapped.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
	
		private FragRecordPhoto photo;
		
		PhotoClickListener(FragRecordPhoto f){
			this.photo = f;
		}
		
		@Override
		public final void onClick(final View view) {
			photo.openTopImage();
		}
		
	}
