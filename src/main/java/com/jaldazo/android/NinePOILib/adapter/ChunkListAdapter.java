/*
 * Backs a list view of PoiRecord rows, each showing category, GMT timestamp, description, distance
 * text, star string and up to two photo thumbnails. getView reuses a recycled row when given one,
 * fills it from the record at that position, and blocks descendant focus so taps reach the list
 * item. Thumbnails go through loadThumbnail, which decodes a downsampled bitmap with
 * PhotoUtils.decodeScaled and shrinks it with scaleBitmap to the ImageView's minimum size. The
 * adapter keeps the caller's list itself rather than a copy, and every element must be a
 * PoiRecord.
 */
package com.jaldazo.android.NinePOILib.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.LayoutResources;
import com.jaldazo.android.NinePOILib.ViewResources;
import com.jaldazo.android.NinePOILib.storage2.FitMode;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class ChunkListAdapter extends BaseAdapter
{
 
	private Activity activity;
	/**
	 * Static, so the inflater from the most recently built adapter serves all instances.
	 */
	private static LayoutInflater inflater = null;
	
	private ArrayList items;
 
	public ChunkListAdapter(final Activity a, final ArrayList searchItems)
	{
		activity = a;
		items = searchItems;
		inflater = (LayoutInflater)activity.
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
 
	@Override
	public final int getCount()
	{
		return items.size();
	}
 
	@Override
	public final Object getItem(final int position)
	{
		return items.get(position);
	}
 
	@Override
	public final long getItemId(final int position)
	{
		// The row id is the position, so ids do not stay stable when the list changes.
		return position;
	}
	
	/**
	 * Decodes the image at path to fit the view's minimum size. A recycled row's old image is
	 * cleared first, so a missing or undecodable file leaves the view empty.
	 */
	private static void loadThumbnail(final String path, final ImageView target)
	{
		target.setImageDrawable(null);
		// Load thumbnail.
		if (new File(path).exists() == true)
		{
			int w = 0;
			int h = 0;
			// Before Honeycomb the view's minimum size is not read, and a fixed 80x80 box is used
			// instead.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				w = target.getMinimumWidth();
				h = target.getMinimumHeight();
			}
			else
			{
				w = 80;
				h = 80;
			}
			target.setVisibility(View.VISIBLE);
			// A zero width or height skips decoding, so the view stays visible and empty.
			if (w != 0 && h != 0)
			{
				// Decoding with a sample size keeps the first bitmap small, and scaleBitmap then
				// makes it fit exactly within w by h, e.g. a 400x300 photo in an 80x80 box becomes
				// 80x60.
				Bitmap img = PhotoUtils.decodeScaled(path, w, h, FitMode.FIT);
				if (img == null)
				{
					return;
				}

				Bitmap scaled_img = PhotoUtils.scaleBitmap(img, w, h, FitMode.FIT);
				// The intermediate bitmap is freed at once, since only the scaled copy is shown.
				img.recycle();
				img = null;
	        	
				target.setImageBitmap(null);
				target.setImageBitmap(scaled_img);
	        	
				// The cast requires the thumbnail's parent in the row layout to be a
				// RelativeLayout, and the view is then sized to the w by h box.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)target.getLayoutParams();
				if (params != null)
				{
					params.width = w;
					params.height = h;
					target.setLayoutParams(params);
				}
			}
		}
	}
 
	@Override
	public final View getView(final int position,
		final View convertView, final ViewGroup parent)
	{

	    View vi = convertView;
	    
	    if (convertView == null)
	    {
	        vi = inflater.inflate(LayoutResources.chunk_list_item, null);
	    }
	    
	    TextView text_category = (TextView)vi.findViewById(ViewResources.text_category);
	    TextView text_timestamp = (TextView)vi.findViewById(ViewResources.text_timestamp);
	    TextView text_description = (TextView)vi.findViewById(ViewResources.text_description);
	    TextView text_distance = (TextView)vi.findViewById(ViewResources.text_distance);
	    TextView text_rating = (TextView)vi.findViewById(ViewResources.text_rating);
	    ImageView imageView_Photo_What = (ImageView)vi.findViewById(ViewResources.photo_what);
	    ImageView imageView_Photo_Where = (ImageView)vi.findViewById(ViewResources.photo_where);
	    
	    PoiRecord record = (PoiRecord) items.get(position);
	    if (record != null)
	    {
	    	String sAccuracy = String.format("%.0f", record.getUsedAccuracy());
	    	Date date = new Date(record.getAndroidTime());
	    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm");
	    	// Times are shown in GMT rather than the device zone, e.g. 0 ms shows as 01/01/70
	    	// 00:00.
	    	sdf.setTimeZone(TimeZone.getTimeZone("GMT"));  
	    	String timestamp = sdf.format(date);

	    	// Setting all values in listview
	    	text_category.setText(record.getType());
	    	text_timestamp.setText(timestamp);
	    	text_description.setText(record.getDescription());
	    	// Distances of 1000000 or more, the unset marker from updateDistance, show as empty
	    	// text.
	    	text_distance.setText(PhotoUtils.formatDistance(record.getDistance(), true));
	    	text_rating.setText(PhotoUtils.stars(record.getRating()));
	    	
	    	// Load thumbnail
	    	String pathWhat = record.getPhotoWhatPath();
	    	if (!TextUtils.isEmpty(pathWhat))
            {
            	// Load thumbnail.
            	imageView_Photo_What.setVisibility(View.VISIBLE);
                // loadThumbnail clears the old image first, so a recycled row never keeps the
                // previous record's photo.
                loadThumbnail(pathWhat, imageView_Photo_What);
            }
            else
            {
            	// Hide thumbnail.
            	imageView_Photo_What.setVisibility(View.INVISIBLE);
            }
	    	
	    	String pathWhere = record.getPhotoWherePath();
	    	if (!TextUtils.isEmpty(pathWhere))
            {
            	// Load thumbnail.
            	imageView_Photo_Where.setVisibility(View.VISIBLE);
                loadThumbnail(record.getPhotoWherePath(), imageView_Photo_Where);
            }
            else
            {
            	// Hide thumbnail.
            	imageView_Photo_Where.setVisibility(View.INVISIBLE);
            }
	    }
	    
    	{
    		// Prevent inner buttons from stealing clicks from list view item.
    		ViewGroup listItem = (ViewGroup)vi;
    	    listItem.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    	}
	    
	    return vi;
	}
 
}
