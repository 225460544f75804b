/*
 * Image and location helpers plus a small zip writer. decodeScaled and scaleBitmap work as a pair:
 * the first decodes a file with a sample size near the target, and the second draws the result
 * into a new ARGB_8888 bitmap that fits or fills the w by h box; resizeAndSave chains both and
 * writes a JPEG. updateDistance stores the metres between a record and a GPS fix, using 1000000 as
 * an unset marker that formatDistance turns into empty text. The instance fields are used only by
 * zipFiles, which packs the constructor's paths into the constructor's target zip.
 */
package com.jaldazo.android.NinePOILib.storage2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PhotoUtils
{
	private String[] filePaths;
	private String zipPath;
	
	public PhotoUtils(final String[] paths, final String targetPath)
	{
		filePaths = paths;
		zipPath = targetPath;
	}
	
	/**
	 * w and h must be positive. CROP takes the centred region that matches the target aspect, e.g.
	 * a 400x300 image for 80x80 crops x from 50 to 350 and draws 80x80. FIT keeps the whole image
	 * and shortens the box on one side, e.g. the same image gives 80x60.
	 */
	public static Bitmap scaleBitmap(final Bitmap image, final int w, final int h, final FitMode fitMode)
	{	
		Bitmap scaledPhoto = null;
		
        // Crop original photo.
		int pw = image.getWidth();
		int ph = image.getHeight();
    	Rect rect = new Rect();
        if (fitMode == FitMode.CROP)
        {
	    	// Resize by crop because aspect ratio has changed.
        	float ainput = (float)pw / (float)ph;
        	float aoutput = (float)w / (float)h;
        	if (ainput > aoutput)
    		{
        		pw = (int)((float)ph * aoutput);
        		int cc = (image.getWidth() - pw) /2;
    	    	rect.set(cc, 0, cc + pw, ph);    			
    		}
    		else
    		{
    			ph = (int)((float)pw / aoutput);
    			int cc = (image.getHeight() - ph) /2;
    	    	rect.set(0, cc, pw, cc + ph);
    		}
        }
        else
        {
        	// Resize by fit because aspect ratio has not changed.
	        // No crop necessary. Use full original photo.
	        rect.set(0, 0, image.getWidth(), image.getHeight());
        }
        
        // Scale cropped photo.
    	Rect rectScaled = new Rect();
        if (fitMode == FitMode.FIT)
        {
        	float aspectRatio = (float)image.getWidth() / (float)image.getHeight();
	    	float newaspect = ((float)w / (float)h);
	    	if (aspectRatio > newaspect)
			{
	    		rectScaled.set(0, 0, w, (int)((float)w / aspectRatio));	    			
			}
			else
			{
				rectScaled.set(0, 0, (int)((float)h * aspectRatio), h);
			}
        }
        else
        {	
        	// Crop to exact size.
        	rectScaled.set(0, 0, w, h);
        }
        // The caller owns both the new bitmap and the source, and neither is recycled here.
        scaledPhoto = Bitmap.createBitmap(rectScaled.width(), rectScaled.height(),
        		Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(scaledPhoto);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(image, rect, rectScaled, paint);
        
        return scaledPhoto;
	}
	
	/**
	 * w and h must be non-zero because they divide the original size, and the method returns null
	 * when the file cannot be decoded. Example: a 4000x3000 file for 80x80 with FIT gives a factor
	 * of 4000/80 = 50, which BitmapFactory rounds down to 32, yielding a bitmap about 125 pixels
	 * wide. An image smaller than the box gives a factor of 0, which decodes at full size.
	 */
	public static Bitmap decodeScaled(final String path, final int w, final int h, final FitMode fitMode)
	{
		// Load bitmap metadata to decide decode scale factor.
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    // With inJustDecodeBounds set, only the size is read into options; no pixels are decoded
	    // and null is returned.
	    Bitmap bm = BitmapFactory.decodeFile(path, options);
	    
	    // Decode photo at best scale.
	    int originalW = options.outWidth;
	    int originalH = options.outHeight;
	    options.inJustDecodeBounds = false;
	    int bestScaleFactor = 0;
	    if (fitMode == FitMode.FIT)
	    {
	    	float aOriginal = (float)originalW / (float)originalH;
	    	if (aOriginal > ((float)w / (float)h)) 
				bestScaleFactor = originalW / w;
			else 
				bestScaleFactor = originalH / h;
	    }
	    else
	    {
	    	// CROP picks the scale that matches the side that will be cut away less, so the
	    	// decoded image still covers the whole box.
	    	if (((float)originalW / (float)originalH) > ((float)w / (float)h)) 
	    		bestScaleFactor = originalH / h;
			else 
				bestScaleFactor = originalW / w;
	    }
		options.inSampleSize = bestScaleFactor;
	    bm = BitmapFactory.decodeFile(path, options);
	    return bm;
	}

	public static String stars(final float rating_value)
	{
		float stars = rating_value;
		String sStars = "";
		// Only the whole values 1 to 5 map to stars; anything else, such as 2.5 or 0, gives an
		// empty string.
		if (stars == 1.0)
			sStars = "*";
		else if (stars == 2.0)
			sStars = "**";
		else if (stars == 3.0)
			sStars = "***";
		else if (stars == 4.0)
			sStars = "****";
		else if (stars == 5.0)
			sStars = "*****";
		return sStars;
	}
	
	/**
	 * distance must be non-null, and 1000000 or more, or NaN, gives an empty string. Distances
	 * above 1000 metres show in km, e.g. 1500 gives "Approx 1.5km", while exactly 1000 gives
	 * "Approx 1000.0m". Numbers use the default locale.
	 */
	public static String formatDistance(final Float distance, final boolean displayApprox)
	{
		String distanceFormatted;

		boolean isValidDistance = ((distance < 1000000.0f) && distance != Float.NaN);
		if (isValidDistance)
		{
			if (distance == 1000000.0f)
			{
				distanceFormatted = "";
			}
			else
			{
				StringBuilder sb = new StringBuilder();
				if (displayApprox)
				{
					sb.append("Approx ");
				}
				if (distance > 1000)
				{
					sb.append(String.format("%.1f", distance/1000.0f) + "km");
				}
				else
				{
					sb.append(String.format("%.1f", distance) + "m");
				}
				distanceFormatted = sb.toString();
			}
		}
		else
		{
			distanceFormatted = "";
		}
		return distanceFormatted;
	}
	/**
	 * A latitude or longitude of exactly 0, in either the fix or the record, counts as unset and
	 * stores 1000000. Otherwise both points are converted to float, and Location.distanceTo gives
	 * the metres stored on the record.
	 */
	public static void updateDistance(final PoiRecord record, final LatLng gpsLocation)
	{
		/*			
					If either longitude or latitude provided are unset then...
						Set distance to "big"
						
					Else
					{
						If either longitude or latitude used are unset then...
							Set distance to "big"
		
						Else
							Calculate meters difference between gps provided and used values
					}	
		 */			
		float metersApart = 1000000.0f;
		
		boolean isGpsInvalid = ((gpsLocation.latitude == 0) | (gpsLocation.longitude == 0));
		if (isGpsInvalid)
		{
			record.setDistance(1000000.0f);
		}
		else
		{
			boolean isLogInvalid = ((record.getUsedLatitude() == 0) | (record.getUsedLongitude() == 0));
			if (isLogInvalid)
			{
				// Leave metersApart = 1000000.0f; already set.
			}
			else
			{
				float flatitude1 = (float)gpsLocation.latitude;
				float flongitude1 = (float)gpsLocation.longitude;
				float flatitude2 = record.getUsedLatitude().floatValue();
				float flongitude2 = record.getUsedLongitude().floatValue();
				
				boolean isLatLongInvalid = ((flongitude2 == 0) | (flatitude2 == 0));
				isGpsInvalid = ((gpsLocation.latitude == 0) | (gpsLocation.longitude == 0));
				if (isLatLongInvalid | isGpsInvalid)
				{
					// Leave metersApart = 1000000.0f; already set.
				}
				else
				{
					// Use Android distance calculation.
					Location center = new Location("");
					center.setLatitude(flatitude1);
					center.setLongitude(flongitude1);
					Location next = new Location("");
					next.setLatitude(flatitude2);
					next.setLongitude(flongitude2);
					
			        metersApart = center.distanceTo(next);
			        if (flongitude2 == 0 | flatitude2 == 0)
			        {
			    	    metersApart = 1000000.0f;
			        }
				}
				
			}
			record.setDistance(metersApart);
		}
	}
	
	/**
	 * Every element must be a PoiRecord, and each one is updated in place against the same fix.
	 */
	public static void updateDistances(final List chunks, final LatLng gpsLocation)
	{
		for (Iterator iterator = chunks.iterator(); iterator.hasNext();) 
		{
			PoiRecord chunk = (PoiRecord) iterator.next();
			
			updateDistance(chunk, gpsLocation);
		}
	}
	
	/**
	 * Writes a JPEG at quality 85 that fits within the target size, overwriting destination.
	 * Returns false if the source is missing or not an image, or an IOException occurs.
	 */
	public static boolean resizeAndSave(final String source, final String destination, final int targetWidth, final int targetHeight)
	{
		boolean resized = false;
	    File file = new File(source);
		if (file.exists())
		{
			FileOutputStream out = null;
		    try
		    {
		    	// Load and resize bitmap.
		        Bitmap bm = PhotoUtils.decodeScaled(source, targetWidth, targetHeight, FitMode.FIT);
		        // A file that is not an image decodes to null.
		        if (bm == null) return resized;
	        	Bitmap scaled_bm = PhotoUtils.scaleBitmap(bm, targetWidth, targetHeight, FitMode.FIT);
	        	bm.recycle();
	        	bm = null;
        	
	
        	    // Write bitmap to storage.
                out = new FileOutputStream(destination);
	            // Writes a quality 85 JPEG whatever the destination's extension.
	            scaled_bm.compress(Bitmap.CompressFormat.JPEG, 85, out);
	            // Both intermediate bitmaps are recycled by this point, so none is left to the
	            // caller.
	            scaled_bm.recycle();
	            out.flush();
	            out.close();
	            resized = true;
	    	} catch (IOException e) {
	    		Log.w("ExternalStorage", "Error writing " + destination, e);
	    		if (out != null) {
	    			try { out.close(); } catch (IOException closeError) { }
	    		}
	    	}
		}
		
		return resized;
	}
	
	/**
	 * Each entry is named by the text after the last slash, so two paths with the same file name
	 * produce a duplicate entry, which ZipOutputStream rejects with an exception. Any exception is
	 * printed and stops the remaining files, and no result is returned.
	 */
	public final void zipFiles()
	{
        int BUFFER = 2048;
        
	     try
	     {
	        BufferedInputStream origin = null;
	        FileOutputStream dest = new FileOutputStream(zipPath);
	        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
	          dest));
	        byte data[] = new byte[BUFFER];
	        int i;
	 
	           for(i = 0; i < filePaths.length; i++) {
	              FileInputStream fi = new FileInputStream(filePaths[i]);
	              origin = new BufferedInputStream(fi, BUFFER);
	              ZipEntry entry = new ZipEntry(filePaths[i].substring(filePaths[i].lastIndexOf("/") + 1));
	              out.putNextEntry(entry);
	              int count;
	              // Copies in 2048-byte chunks until read returns -1 at end of file.
	              while ((count = origin.read(data, 0, BUFFER)) != -1) {
	                 out.write(data, 0, count);
	              }
	              origin.close();
	        }
	        
	        out.close();
	     } catch(Exception e)
	     {
	        e.printStackTrace();
	     }
        
    }

}
