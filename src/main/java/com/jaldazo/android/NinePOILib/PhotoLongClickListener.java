/*
 * Long-press listener that sends the fragment's top image, returning true so no click also fires.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class PhotoLongClickListener implements View.OnLongClickListener {

		private FragRecordPhoto photo;
		
		PhotoLongClickListener(FragRecordPhoto f){
			this.photo = f;
		}
		
		@Override
		public final boolean onLongClick(final View view) {
			photo.sendTopImage();
			return true;
		}
	}
