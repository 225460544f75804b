/*
 * Long-press listener that sends the fragment's bottom image, returning true so the press is
 * consumed and no click follows.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class PhotoNextLongClickListener implements View.OnLongClickListener {

		private FragRecordPhoto photo;
		
		PhotoNextLongClickListener(FragRecordPhoto f){
			this.photo = f;
		}
		@Override
		public final boolean onLongClick(final View view) {
			photo.sendBottomImage();
			return true;
		}
	}
