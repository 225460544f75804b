/*
 * Imports point-of-interest records that another app hands to this activity as a content or file
 * Uri. onCreate checks free space, then reads the first bytes of the source to pick a route. A
 * JSON record is parsed on the UI thread. Its embedded base64 photos are written as JPEG files in
 * the album directory, and the record is inserted into ItemReportDatabase. A zip archive is copied
 * into the app's external files directory and passed to ImportTask. That task calls back into
 * copyUriToFile, getMediaDirectory, createImageFile, moveFile, scanMediaFile and loadRecord, and
 * uses the progressDialog field.
 */
package com.jaldazo.android.NinePOILib.BathamData;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.ItemReportDatabase;
import com.jaldazo.android.NinePOILib.StringResources;
import com.jaldazo.android.NinePOILib.storage.DcimLocation;
import com.jaldazo.android.NinePOILib.storage.PicturesLocation;
import com.jaldazo.android.NinePOILib.storage.StorageLocation;
import com.jaldazo.android.NinePOILib.storage2.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportDataActivity extends Activity {

	/**
	 * Set in onCreate. getMediaDirectory dereferences it, so that method and everything that calls
	 * it work only after onCreate has run.
	 */
	private StorageLocation storageLocator = null;
	
	/**
	 * Size cap in bytes for loadRecord, which reads a file only when it is strictly smaller than
	 * this. A file of exactly 20000 bytes is refused and gives a null record.
	 */
	private long maxImportSize = 20000L;


	/**
	 * Created by onCreateDialog for id 0. ImportTask writes progress into it.
	 */
	ProgressDialog progressDialog;
	
	
	
 	final File getMediaDirectory() {
	//Finds the media directory on external storage, or null if it is unavailable
 		File mediaDirectory = null;
	// When external storage is not mounted, the result is null and no directory is resolved.
	if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
		mediaDirectory = storageLocator.resolve(
				getString(StringResources.albumName));
		if (mediaDirectory != null) {
			// mkdirs also returns false when the directory already exists. The exists check tells
			// "already there" apart from "could not create", and only the second case gives null.
			if (!mediaDirectory.mkdirs()) {
				if (!mediaDirectory.exists()) {
					mediaDirectory = null;
				}
			}
		}
	} else {
		getString(StringResources.storageUnavailable);
		mediaDirectory = null;
	}
	return mediaDirectory;
}
	
	/**
	 * Only content and file schemes are read; any other scheme returns "Unknown", and so does a
	 * source that cannot be opened. Up to 10 bytes are read and the first two characters are kept.
	 * onCreate compares them with "PK" (zip) and "{\"" (JSON object).
	 */
	private  String readFileSignature(Uri sourceUri){
		
		
		String signature="Unknown";
		String sourceScheme = sourceUri.getScheme();
 		InputStream inputStream = null;
 		if (ContentResolver.SCHEME_CONTENT.equals(sourceScheme) || 
    			ContentResolver.SCHEME_FILE .equals(sourceScheme)){
 			try {
 				ContentResolver contentResolver = getContentResolver();
 				try {
 					inputStream = contentResolver.openInputStream(sourceUri);
				} catch (FileNotFoundException e) {
 					e.printStackTrace();
 				}
 				
 				if (inputStream != null){
 					byte[] buff =new byte [10];
		// read the first 10 bytes	
 					inputStream.read(buff);
 					
 					signature = new String(buff);
// extract only the first 2 bytes	
 					signature=signature.substring(0, 2);
 					inputStream.close();
 				}
 				
 			}catch (Exception ex){
 				
 				try {
					if (inputStream != null){
						inputStream.close();
					}} catch (Exception ignore){
					}
 				
 			}
 			
 		}
 		return signature;
 	}
	
	
 	/**
 	 * Returns null for null or empty input. Otherwise it returns the path of a new timestamped
 	 * JPEG even when the write failed with an IOException, which is only logged. Callers therefore
 	 * check that the file exists.
 	 */
 	private String saveBase64Image(final String base64Image, final String prefix) {
 		String imagePath;
 		if (!TextUtils.isEmpty(base64Image)) {
 			File photoFile = createImageFile(prefix);
 			byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);

 			try {
 				OutputStream fos = new FileOutputStream(photoFile);
 				fos.write(imageBytes);
 				fos.close();
 			} catch (IOException e) {
 				Log.w("ExternalStorage", "Error writing " + photoFile, e);
 			}
 			imagePath = photoFile.getAbsolutePath();
 		} else
 			imagePath = null;
 		return imagePath;
 	}
 	

 	
 	
	
	
    void scanMediaFile(String photoPath) {
    	//Runs the Media Scanner of Android so the imported Photos are seen in the Local Galery
 		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			 // A file Uri is used, so the scanner is pointed at the exact path just written or
			 // moved.
			 File f = new File(photoPath);
			 Uri contentUri = Uri.fromFile(f);
			 mediaScanIntent.setData(contentUri);
			 sendBroadcast(mediaScanIntent);
 	}
 
 
 	/**
 	 * Copies in 4096-byte chunks. It returns true only after both streams are closed. On any
 	 * exception it closes whatever is open and deletes the partial destination, then returns
 	 * false. An unsupported scheme or an unopenable source returns false and leaves the
 	 * destination untouched.
 	 */
 	boolean copyUriToFile(Uri sourceUri, String saveFilePath) {
		boolean fileCopied = false;
 		FileOutputStream fOutStream = null;
 		
 		InputStream inputStream = null;
 		String sourceScheme = sourceUri.getScheme();
 		if (ContentResolver.SCHEME_CONTENT.equals(sourceScheme) || 
    			ContentResolver.SCHEME_FILE .equals(sourceScheme)){
 			try{
 				ContentResolver contentResolver = getApplicationContext().getContentResolver();
				try {
					inputStream = contentResolver.openInputStream(sourceUri);

				} catch (FileNotFoundException e) {
 					e.printStackTrace();
 				}
 				
 				if (inputStream != null){
 						fOutStream = new FileOutputStream (saveFilePath);
 						int buff_size = 4096;
         				byte[] buff =new byte [buff_size];
         				int bytesRead;
         				while ((bytesRead = inputStream.read(buff)) > 0){
         					fOutStream.write(buff, 0 , bytesRead );
         				}
         				fOutStream.close();
         				inputStream.close();
         				fileCopied=true;
             }
 			}
 			catch (Exception ex)
 			{
 				
 				try {
 					
 					if (inputStream != null){
 						inputStream.close();
 					}} catch (Exception ignore){
 					}
 				
 				try {
 					if (fOutStream != null){
 						fOutStream.close();
 					}} catch (Exception ignore){
 					}
 					if (saveFilePath != null){
 						File fdel = new File(saveFilePath);
 						fdel.delete();
 					}
 				}
 			}
 		return fileCopied;
 	}

static boolean  moveFile(String fromDir, String fileName, File toFile) {
 	// an empty name would resolve to fromDir itself
 	if (TextUtils.isEmpty(fileName)) {
 		return false;
 	}
 	File fromFile = new File(fromDir,fileName);
 	
 	// renameTo reports failure as false, for instance when the source entry does not exist, and
 	// callers skip the scan and path update in that case.
 	return fromFile.renameTo(toFile);
 	
 }
 	
    /**
     * Builds prefix + current milliseconds + ".jpg", e.g. prefix "zi" at 12345 ms gives
     * "zi12345.jpg". If getMediaDirectory returns null, java.io.File treats the name as a bare
     * relative path.
     */
    File createImageFile(final String prefix) {
		String timeStamp = Long.toString(System.currentTimeMillis());
		String imageFileName = prefix + timeStamp;
		
		File mediaDirectory = getMediaDirectory();
		String filename = imageFileName + ".jpg";
		return new File(mediaDirectory, filename);
	}
 	/*
 	 * Imports a single JSON record, saving its embedded images as files
 	 */
 	private void importJsonRecord(Uri sourceUri ) {
 		
 		String sourceScheme = sourceUri.getScheme();
 		if (ContentResolver.SCHEME_CONTENT.equals(sourceScheme) || 
    			ContentResolver.SCHEME_FILE .equals(sourceScheme)){
 			
 			try{
 	 				ContentResolver contentResolver = getContentResolver();
 	 				InputStream inputStream = null;
 	 				try {
 	 					inputStream = contentResolver.openInputStream(sourceUri);
 					} catch (FileNotFoundException e) {
 	 					e.printStackTrace();
 	 				}
 	 				if (inputStream != null){
 	 					PoiRecord poiRecord;
 	 					
     					// The whole stream is read into memory with lines rejoined by "\n", so
     					// this route has no size cap, unlike loadRecord.
     					StringBuffer jsonbuf = new StringBuffer();
     					BufferedReader bufreader = new BufferedReader(new InputStreamReader(inputStream));
    					String line = null;
    					if (inputStream != null){
    		        		while ((line = bufreader.readLine()) != null)
    		        		   jsonbuf.append(line + "\n");
    		        	inputStream.close();
    					}
    		        	
   		     		JSONObject jrecord;
						
						// Malformed JSON lands in the JSONException handler below, and nothing is
						// inserted.
						jrecord = new JSONObject(jsonbuf.toString());
    					
    					poiRecord = new PoiRecord(jrecord);
// image saving
  					String photoWhatPath=saveBase64Image(poiRecord.getBinPhotoWhat(),"ii");

 					if (!TextUtils.isEmpty(photoWhatPath)) {
 						File f = new File(photoWhatPath);
 						// The embedded base64 is cleared only when the file really exists, so a
 						// failed write keeps the image data in the record.
 						if (f.exists()){
 							Toast.makeText(getApplicationContext(), "image created", Toast.LENGTH_SHORT).show();
 							poiRecord.setBinPhotoWhat("");
 							} 							

 						poiRecord.setPhotoWhatPath(photoWhatPath);
 						scanMediaFile(photoWhatPath);
 					}
 					
 					String photoWherePath=saveBase64Image(poiRecord.getBinPhotoWhere(),"il");
 					 
 					if (!TextUtils.isEmpty(photoWherePath)) {
 						File f = new File(photoWherePath);
 						if (f.exists()){
 							Toast.makeText(getApplicationContext(), "image created", Toast.LENGTH_SHORT).show();
 							poiRecord.setBinPhotoWhere("");
 							} 							

 						poiRecord.setPhotoWherePath(photoWherePath);
 						scanMediaFile(photoWherePath);
 					}
 					
 					
     					ItemReportDatabase irdb = new ItemReportDatabase(getApplicationContext());
     					// The import time is stamped right before the insert. A new database
     					// helper is opened and closed for this single record.
     					poiRecord.setImportTime(System.currentTimeMillis());
     					irdb.insertItem(poiRecord);
     					irdb.close();

 				}
				} catch (JSONException e) {
 					e.printStackTrace();
 				} 
 				catch (IOException e) {
 					e.printStackTrace();
 				}
 			}
 			
 		}
 	
 	
 	
 	 
 	/**
 	 * Lines are appended without separators. An IOException returns whatever was read so far,
 	 * possibly an empty string.
 	 */
 	private static String readFileText(String inputPath) {
 		
 		final StringBuilder builder = new StringBuilder();
 		try {
 			BufferedReader in =
 					new BufferedReader(new FileReader(inputPath));
 			String s;
 			while ((s = in.readLine()) != null) {
 				builder.append(s);
 			}
 			in.close();
 		} catch (IOException e) {
 		}

 		return builder.toString();
 	}
 	
 	/**
 	 * Returns null when the file is missing, not below maxImportSize, empty, or not valid JSON.
 	 */
 	final PoiRecord loadRecord(String sourcePath) {
 		File sourceFile = new File(sourcePath);
 		boolean readRecord = false;
 		if (sourceFile!=null){
 			if (sourceFile.exists()){
 				if (sourceFile.length() < maxImportSize){
 					readRecord=true;
 				}
 			}
 		}
 		String sourceText;
 		JSONObject jrecord;
 		PoiRecord poiRecord=null;
 		if (readRecord){
 			sourceText = readFileText(sourceFile.getAbsolutePath());
 			if (!TextUtils.isEmpty(sourceText)) {
 				try {
    						jrecord = new JSONObject(sourceText);
    						poiRecord = new PoiRecord(jrecord);
					} catch (JSONException e) {
						e.printStackTrace();
					}
 			}
 		}

		return poiRecord;
 	}
 	
 	
 
 @Override
public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		int sdkVersion = android.os.Build.VERSION.SDK_INT; 
 		// FROYO is API level 8. Newer devices resolve the album through PicturesLocation, older
 		// ones through DcimLocation.
 		if(sdkVersion >= android.os.Build.VERSION_CODES.FROYO) {
 			storageLocator = new PicturesLocation();
 		} else {
 			storageLocator = new DcimLocation();
 		}

		// If free space in the app's external files directory is below FileUtils.defaultSize, the
		// activity shows a toast and finishes before the intent is read.
		if (FileUtils.getFreeSpaceMb(getExternalFilesDir(null)) <FileUtils.defaultSize){
			Context context = getApplicationContext();
			CharSequence text = "Not enough space on SDCARD";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			finish();
			return;
		}

       	getIntent(); 

 		Uri sourceUri = getIntent().getData();
 		if (sourceUri!=null){
 			// Clearing the data means a later read of this same Intent finds null and does not
 			// start the import again.
 			getIntent().setData(null);
 			try {
 	 			String fSignature = readFileSignature(sourceUri);
 	 			if (fSignature.equals("PK")){// zipflie
 	 				 
 	 			    // A per-second timestamp names the local copy of the archive, e.g.
 	 			    // "<yyyyMMdd_HHmmss>poiattachment".
 	 			    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
 	 				//Finds the app's external files directory
 	 		    	 File mediaDirectory = null;
 	 		    	 File attachmentFile=null;
 	 		    	 if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
 	 		    	 	 mediaDirectory = getExternalFilesDir(null);
  		    	 	 	}
 	 		    	 if (mediaDirectory != null) {  
 	 		    		String attachmentName = timeStamp + "poiattachment";
 	 		    		attachmentFile = new File(mediaDirectory,attachmentName);
 	 		    	 	}

 					// If storage is unmounted, attachmentFile is null and this throws. The catch below
 					// then ends the activity.
 					final String destFilepath= attachmentFile.getAbsolutePath();

					// ImportTask does the copy and the unzip in the background and finishes this
					// activity in onPostExecute, so the activity stays open until then.
					ImportTask importTask = new ImportTask(this);
					importTask.execute(sourceUri,destFilepath);
 					Context context = getApplicationContext();
 					CharSequence text = "Records being Decompressed";
 					int duration = Toast.LENGTH_SHORT;

 					Toast toast = Toast.makeText(context, text, duration);
 					toast.show();
 					
 					
 	 			}
 	 			else if (fSignature.equals("{\"")){// jsonfile
 	 				// The JSON route runs synchronously and finishes at once. Any other signature,
 	 				// including "Unknown", starts nothing and leaves the activity open.
 	 				importJsonRecord(sourceUri);
 	 				finish();
 	 			}
 			}
 			catch (Exception e){
 				// Any exception from either route ends the activity without a message.
 				finish(); 		
 			}
 		
 		}
	
 		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
 	switch(id) {
 	 // Id 0 is requested by ImportTask.onPreExecute. The dialog is kept in the field so that
 	 // onProgressUpdate can set its progress.
 	 case 0:
 		progressDialog =new ProgressDialog(this);
 		progressDialog.setMessage("Importing Records..");
 		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
 		 progressDialog.setCancelable(true);
 		 progressDialog.show();
         return progressDialog;
      default:
         return null;
     }
 
	}
}
