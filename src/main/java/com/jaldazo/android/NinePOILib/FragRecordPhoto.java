/*
 * Shows a record's two photos: a 'what' picture in the top view and a 'where' picture in the
 * bottom view, each scaled to the size its ImageView gets from layout. refreshImages is the shared
 * path. setRecord, onResume and the global layout listeners all call it, and it loads a photo only
 * once that view has a non-zero size, or shows a placeholder when the path is empty. Horizontal
 * flings reach the host activity as position 1 (right) or 0 (left) through PositionCallback, which
 * the activity must implement. openTopImage, sendTopImage and their bottom counterparts open a
 * photo in a viewer or share it, and onDestroy and onDetach drop listeners, bitmaps and the
 * record.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.storage2.FitMode;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

import java.io.File;

public class FragRecordPhoto extends Fragment
{	
	/**
	 * topImage shows the record's 'what' photo and bottomImage its 'where' photo; both are found
	 * in onCreateView.
	 */
	ImageView topImage, bottomImage;
	/**
	 * Host activity, cast in onAttach; it receives swipe positions and is cleared in onDestroy and
	 * onDetach.
	 */
	PositionCallback listener;
	/**
	 * Record whose photo paths drive both images; it is null before setRecord and after onDestroy,
	 * and refreshImages does nothing while it is null.
	 */
	PoiRecord rec;
	/**
	 * Shared by both images, so one GestureDetector handles swipes on either.
	 */
	private View.OnTouchListener photoTouchListener;

	/**
	 * The horizontal tests run first, so a diagonal fling that travels far enough sideways counts
	 * as left or right even if it also moved vertically.
	 */
	private class SwipeGestureListener2 extends SimpleOnGestureListener
	{
		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return super.onSingleTapUp(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			// e1 is where the gesture started and e2 where it ended, so an X gain larger than
			// SWIPE_MIN_DISTANCE is a rightward fling, reported as 1.
			if (e2.getX() - e1.getX() > BaseResources.SWIPE_MIN_DISTANCE) {
				// moved to the right by a reasonable distance
				listener.onPositionChanged(1);
				return super.onFling(e1, e2, velocityX, velocityY);
			}
			
			if (e1.getX() - e2.getX() > BaseResources.SWIPE_MIN_DISTANCE) {
				// moved to the left by a reasonable distance
				listener.onPositionChanged(0);
				return super.onFling(e1, e2, velocityX, velocityY);
			}

			if (e1.getY() - e2.getY() > BaseResources.SWIPE_MIN_DISTANCE) {
				// moved up by a reasonable distance; PositionCallback has no code for it
				return super.onFling(e1, e2, velocityX, velocityY);
			}

			if (e2.getY() - e1.getY() > BaseResources.SWIPE_MIN_DISTANCE) {
				// moved down by a reasonable distance; PositionCallback has no code for it
				return super.onFling(e1, e2, velocityX, velocityY);
			}
			
			// A fling shorter than SWIPE_MIN_DISTANCE in both directions reports nothing to the
			// listener.
			return super.onFling(e1, e2, velocityX, velocityY);
		}
}
	
	private class GestureTouchListener implements OnTouchListener
	{
		private GestureDetector gd;
		public GestureTouchListener(FragRecordPhoto aThis, GestureDetector detector) {
			this.gd = detector;
		}

		/**
		 * Every touch is passed to the detector, and its result decides whether the event counts
		 * as consumed.
		 */
		@Override public boolean onTouch(View v, MotionEvent event) {
			return gd.onTouchEvent(event);
		}
	}
	
	private class PhotoClickListener implements OnClickListener
	{
		public PhotoClickListener(FragRecordPhoto aThis) {
		}
		@Override
		public void onClick(View v) {
			openImage(rec.getPhotoWhatPath());
		}
	}

	private class PhotoNextClickListener implements OnClickListener
	{
		public PhotoNextClickListener(FragRecordPhoto aThis) {
		}
		@Override
		public void onClick(View v) {
			openImage(rec.getPhotoWherePath());
		}
	}

	private class PhotoLongClickListener implements OnLongClickListener
	{
		public PhotoLongClickListener(FragRecordPhoto aThis) {
		}
		@Override
		public boolean onLongClick(View v) {
			// Letting the user choose to send here but not on the single tap.
			sendImage(rec.getPhotoWhatPath());
			// Returning true consumes the long press, so no click follows it.
			return true;
		}
	}

	private class PhotoNextLongClickListener implements OnLongClickListener
	{
		public PhotoNextLongClickListener(FragRecordPhoto aThis) {
		}
		@Override
		public boolean onLongClick(View v) {
			// Letting the user choose to send here but not on the single tap.
			sendImage(rec.getPhotoWherePath());
			return true;
		}
	}

	
	private class DetailLayoutListener implements OnGlobalLayoutListener { 
		public DetailLayoutListener(FragRecordPhoto aThis) {
		}
	    /**
	     * This runs on every layout pass, which is what loads the photos once the views have a
	     * real width and height.
	     */
	    @Override public void onGlobalLayout() { 
	            refreshImages();
	    } 
	}

	
	private class ThumbLayoutListener implements OnGlobalLayoutListener { 
		public ThumbLayoutListener(FragRecordPhoto aThis) {
		}
	    @Override public void onGlobalLayout() { 
	            refreshImages();
	    } 
	} 

	// Open the image in a viewer, or in BigPicture if none can handle it
	private void openImage(String filePath) {
	    // The file is offered to viewers with the MIME type "image/jpg".
	    Intent intent = new Intent(Intent.ACTION_VIEW);

	    intent.setDataAndType(Uri.fromFile(new File(filePath)), "image/jpg");

		PackageManager pm = getActivity().getPackageManager();
		// Without a PackageManager the request is dropped without any message.
		if (pm != null)
		{
		    Intent chooser = Intent.createChooser(intent, "View Image");
		    // The chooser starts only when at least one activity resolves the view intent;
		    // otherwise the in-app BigPicture activity receives the path under "KEY_BIG_PIC".
		    if (intent.resolveActivity(pm) != null) {
				startActivity(chooser);
		    } else {
		    	Intent bigIntent = new Intent(getActivity(), BigPicture.class);
		    	bigIntent.putExtra("KEY_BIG_PIC", filePath);
		    	startActivity(bigIntent);
		    }
		}
	}

	// And allow sharing
	private void sendImage(String filePath) {
	    Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_SEND);
	    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
	    intent.setType("image/jpeg");
	    // The read grant lets the receiving app open the file URI.
	    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(intent , "send"));
	}

	
	private void refreshImages()
	{
		// With no record there is nothing to show, and the current images stay as they are.
		if (rec == null) return;
		
		// 'what' photo
		if (!TextUtils.isEmpty(rec.getPhotoWhatPath())) {
			loadScaledImage(rec.getPhotoWhatPath(), topImage);
		} else {
			// An empty or null path shows the placeholder instead of a photo.
			topImage.setImageResource(DrawableResources.photoPlaceholder);
		}

		// 'where' photo
		if (!TextUtils.isEmpty(rec.getPhotoWherePath())) {
			loadScaledImage(rec.getPhotoWherePath(), bottomImage);
		} else {
			bottomImage.setImageResource(DrawableResources.photoPlaceholder);
		}
	}
	
	static void loadScaledImage(String aPhotoPath, ImageView imgView)
	{
		File f = new File(aPhotoPath);
		// A path that is not on disk leaves the view unchanged; no placeholder is set.
		if (!f.exists()) return;

		int w = imgView.getWidth();
		int h = imgView.getHeight();
		
		// Width or height is zero until the view has been laid out, and the layout listeners call
		// again later, so returning here only postpones the load.
		if (w == 0 || h==0) return;
		
		// Decode image file to a smaller size
		Bitmap bit1 = PhotoUtils.decodeScaled(aPhotoPath, w, h, FitMode.FIT);
		
		// Scale to exactly what we want
		Bitmap bit2 = PhotoUtils.scaleBitmap(bit1, w, h, FitMode.FIT);
		// The first decoded bitmap is recycled after scaling; only bit2 is handed to the view.
		bit1.recycle();
		
		imgView.setImageBitmap(null); // releases the prior bitmap
		imgView.setImageBitmap(bit2);

		// finally, set the size of the control to match the images in it
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imgView.getLayoutParams();
		// Pinning the layout size to the measured w and h keeps the view from resizing to the
		// bitmap. The cast requires the view's layout params to be RelativeLayout.LayoutParams.
		if (params != null) {
			params.width = w;
			params.height = h;
			imgView.setLayoutParams(params);
		}
	}
	
	/**
	 * Both photos show at once, so a swipe to the next or previous photo redraws them.
	 */
	static void showNextImage(FragRecordPhoto photo)
	{
		photo.refreshImages();
	}

	static void showPreviousImage(FragRecordPhoto photo)
	{
		photo.refreshImages();
	}

	final void openTopImage()
	{
		// With no record or an empty path nothing happens; the other open and send methods use the
		// same guard.
		if (rec != null && !TextUtils.isEmpty(rec.getPhotoWhatPath())) {
			openImage(rec.getPhotoWhatPath());
		}
	}
	
	public final void setRecord(PoiRecord aRecItem)
	{
		// The photos are redrawn at once. If the views are not measured yet, a later layout pass
		// loads them.
		rec = aRecItem;
		refreshImages();
	}
	
	final void sendTopImage()
	{
		if (rec != null && !TextUtils.isEmpty(rec.getPhotoWhatPath())) {
			sendImage(rec.getPhotoWhatPath());
		}
	}
	
	final void openBottomImage()
	{
		if (rec != null && !TextUtils.isEmpty(rec.getPhotoWherePath())) {
			openImage(rec.getPhotoWherePath());
		}
	}
	
	final void sendBottomImage()
	{
		if (rec != null && !TextUtils.isEmpty(rec.getPhotoWherePath())) {
			sendImage(rec.getPhotoWherePath());
		}
	}
	
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		try {
			// The host must implement PositionCallback; any other activity makes attach fail with
			// a ClassCastException that carries the activity's name.
			listener = (PositionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnNineSwipeListener");
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View theView = inflater.inflate(LayoutResources.recordPhoto, container, false);
		
		topImage = (ImageView) theView.findViewById(ViewResources.photoWhat);
		bottomImage = (ImageView) theView.findViewById(ViewResources.photoWhere);
		
		// Add listeners. The top-level classes of these names are meant, not the inner ones above.
		topImage.getViewTreeObserver().addOnGlobalLayoutListener(new com.jaldazo.android.NinePOILib.ThumbLayoutListener(this));
		bottomImage.getViewTreeObserver().addOnGlobalLayoutListener(new com.jaldazo.android.NinePOILib.DetailLayoutListener(this));

		topImage.setOnClickListener(new com.jaldazo.android.NinePOILib.PhotoClickListener(this));
		topImage.setOnLongClickListener(new com.jaldazo.android.NinePOILib.PhotoLongClickListener(this));

		bottomImage.setOnClickListener(new com.jaldazo.android.NinePOILib.PhotoNextClickListener(this));
		bottomImage.setOnLongClickListener(new com.jaldazo.android.NinePOILib.PhotoNextLongClickListener(this));
		
		// The detector is built with the activity as its context; onAttach has already run by the
		// time onCreateView is called.
		GestureDetector g=new GestureDetector(getActivity(), new com.jaldazo.android.NinePOILib.SwipeGestureListener2(this));
		photoTouchListener = new com.jaldazo.android.NinePOILib.GestureTouchListener(this, g);
		topImage.setOnTouchListener(photoTouchListener);
		bottomImage.setOnTouchListener(photoTouchListener);
		
		return theView;
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	// References to the activity, the views' listeners and bitmaps, and the record are all
    	// released here.
    	listener = null;
    	
    	photoTouchListener = null;
    	
    	if (topImage != null) {
    		topImage.setImageBitmap(null);
	    	topImage.setOnLongClickListener(null);
	    	topImage.setOnClickListener(null);
	    	topImage.setOnTouchListener(null);
    	}
    	if (bottomImage != null) {
    		bottomImage.setImageBitmap(null);
    		bottomImage.setOnLongClickListener(null);
    		bottomImage.setOnClickListener(null);
    		bottomImage.setOnTouchListener(null);
    	}
    	rec=null;
    }
    
    @Override
    public void onDetach()
    {
    	super.onDetach();
    	listener=null;
    	// Touch listeners are removed on detach because they hold the gesture detector built with
    	// the activity.
    	topImage.setOnTouchListener(null);
    	bottomImage.setOnTouchListener(null);
    }

    @Override
    public void onResume()
    {
    	super.onResume();
    	// Resuming redraws both photos from rec's current paths.
    	refreshImages();
    }
}
