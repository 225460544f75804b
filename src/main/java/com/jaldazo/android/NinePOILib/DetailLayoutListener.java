/*
 * One-shot layout listener that, once the bottom image view has been laid out, loads the image at
 * the record's getPhotoWherePath path, scaled to fit.
 */
package com.jaldazo.android.NinePOILib;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		private FragRecordPhoto photo;
		DetailLayoutListener(FragRecordPhoto f){
			this.photo = f;
		}
		@SuppressWarnings("deprecation")
		@Override
		public final void onGlobalLayout() {
			// Unregisters itself first so the load runs on the first layout pass only; the newer
			// removal method exists only from Jelly Bean on.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) this.photo.bottomImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			else this.photo.bottomImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// Skips loading when no record is set or its path is null or empty.
			if (photo.rec != null && (!TextUtils.isEmpty(photo.rec.getPhotoWherePath()))){
				photo.loadScaledImage(photo.rec.getPhotoWherePath(), photo.bottomImage);
			}
		}
		
	}
