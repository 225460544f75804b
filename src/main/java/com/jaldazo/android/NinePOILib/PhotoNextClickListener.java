/*
 * Click listener that opens the fragment's bottom image when the attached view is tapped.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class PhotoNextClickListener implements View.OnClickListener {

		private FragRecordPhoto photo;
		
		PhotoNextClickListener(FragRecordPhoto f){
			this.photo = f;
		}
		
		@Override
		public final void onClick(final View view) {
			photo.openBottomImage();
		}
		
	}
