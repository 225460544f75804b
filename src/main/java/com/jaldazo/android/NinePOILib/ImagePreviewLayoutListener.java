/*
 * Loads the editor's image into its ImageView once the view has been laid out, because only then
 * are its width and height known. The file is decoded and scaled to fit those sizes.
 */
package com.jaldazo.android.NinePOILib;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldazo.android.NinePOILib.storage2.FitMode;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

import java.io.File;

final class ImagePreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private NineCommentEditor editor;

	ImagePreviewLayoutListener(NineCommentEditor editor) {
		this.editor = editor;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {

		// The listener removes itself first, so the work runs on the first layout pass only. The
		// method was renamed in API 16, so older versions use the deprecated name.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			editor.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			editor.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}

		if (editor.imagePath != null) {
			String imgPath = editor.imagePath;
			ImageView imageView = editor.imageView;
			if (imageView != null && new File(imgPath).exists()) {
				int viewWidth = imageView.getWidth();
				int viewHeight = imageView.getHeight();
				if (viewWidth != 0 && viewHeight != 0) {
					Bitmap bmp = PhotoUtils.decodeScaled(imgPath, viewWidth, viewHeight, FitMode.FIT);
					Bitmap temp = PhotoUtils.scaleBitmap(bmp, viewWidth, viewHeight, FitMode.FIT);
					// The decoded bitmap is recycled once scaleBitmap has produced the copy that
					// is displayed.
					bmp.recycle();
					imageView.setImageBitmap(temp);

					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView
							.getLayoutParams();
					// Sets the layout size to the measured pixels so the view keeps that size with
					// the new bitmap.
					if (lp != null) {
						lp.width = viewWidth;
						lp.height = viewHeight;
						imageView.setLayoutParams(lp);
					}
				}

			}
		}

	}
}
