/*
 * One-shot layout listener that, after the top image view is first laid out, loads the image at
 * the record's getPhotoWhatPath path, scaled to fit.
 */
package com.jaldazo.android.NinePOILib;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

final class ThumbLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
		private FragRecordPhoto photo;
		ThumbLayoutListener(FragRecordPhoto f){
			this.photo = f;
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public final void onGlobalLayout() {
			// Removing itself first keeps later layout passes from reloading the image; the
			// non-deprecated removal method exists only from Jelly Bean on.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) this.photo.topImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			else this.photo.topImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			if (photo.rec != null && (!TextUtils.isEmpty(photo.rec.getPhotoWhatPath()))){
				photo.loadScaledImage(photo.rec.getPhotoWhatPath(), photo.topImage);
			}
		}
	}
