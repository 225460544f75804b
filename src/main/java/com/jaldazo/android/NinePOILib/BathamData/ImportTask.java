/*
 * Runs the zip import off the UI thread for ImportDataActivity. onPreExecute fixes the current
 * screen orientation and shows dialog 0. doInBackground copies the Uri to the given local path and
 * lists its entries, refusing to extract if any entry resolves outside the external files
 * directory. An archive listing "ninepoi_collection.txt" is treated as a batch: it is unzipped and
 * each ".9poi" entry is imported as its own inner archive. Any other archive is imported as one
 * record. onPostExecute shows a toast, dismisses the dialog, restores sensor orientation and
 * finishes the activity.
 */
package com.jaldazo.android.NinePOILib.BathamData;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.ItemReportDatabase;
import com.jaldazo.android.NinePOILib.storage2.FileUtils;
import com.jaldazo.android.NinePOILib.storage2.Unzipper;
import com.jaldazo.android.NinePOILib.storage2.ZipExtractor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

final class ImportTask extends AsyncTask {
		

	 
	/**
	 * Used from the background thread for file and database helpers, and from the UI thread for
	 * the dialog and orientation.
	 */
	private ImportDataActivity activity;


		ImportTask(ImportDataActivity act)
		{
			activity=act;
		}


		/*
		 * params[0]=Uri source
		 * params[1]=String destination file path
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// The parameter order is fixed by ImportDataActivity.onCreate: the source Uri, then
			// the local destination path.
			Uri zlUri = (Uri) params[0];
			String destFilepath = (String) params[1];

			long backupFileSize=0;
			activity.copyUriToFile(zlUri,destFilepath);
			// Called only for its side effect of creating the album directory that createImageFile
			// later writes into.
			activity.getMediaDirectory();
			String appBackupPath = activity.getExternalFilesDir(null).getAbsolutePath();
         	ZipExtractor zipper = new ZipExtractor(destFilepath, appBackupPath + "//");
         	ArrayList<String> unzippedObjects = zipper.listEntries();
        	
        	 // Extraction happens only when the list is non-empty and every listed entry stays
        	 // under appBackupPath. Otherwise control falls through to the delete below.
        	 if (unzippedObjects.size() >0 && entriesStayInside(unzippedObjects, appBackupPath)){  //found some objects
			     if (unzippedObjects.contains("ninepoi_collection.txt")){ // found batchmarker
			         //requests the extractor to unzip the file
			     unzippedObjects = zipper.unzip();
			     // The copied archive is removed right after extraction, so the loop works only on
			     // extracted entries.
			     FileUtils.deleteFile(destFilepath);
		         int filenumbers = unzippedObjects.size();
			     for ( int ix = 0 ; ix < filenumbers; ++ix){
			    	  String entry = unzippedObjects.get(ix);
			    		  // Each ".9poi" entry is itself an archive, which importRecord lists,
			    		  // checks and unzips again.
			    		  if (entry.endsWith(".9poi")){
			    			  String recordFileName = appBackupPath + "//" + entry ;
			    			  importRecord(recordFileName);
			    		  		}
			    	  // The percentage is taken before the increment, e.g. with 3 entries the
			    	  // values are 0, 33 and 66.
			    	  publishProgress(new Integer[]{(int) ((ix / (float) filenumbers) * 100)});
       			      // Cancellation is checked after each entry. Records already inserted remain
       			      // in the database.
       			      if (isCancelled()){
       			    	  break;
       			      }
			     }
			} else{ // no batch marker , assume single zipped file
				// The single archive is unzipped here, and importRecord lists and unzips the same
				// file again.
				Unzipper wObjectsExtractor =new Unzipper(destFilepath, appBackupPath + "//");
	     		wObjectsExtractor.unzip();
			     importRecord(destFilepath);
				
			}
        }
        // This deletes the copy on the single-record and rejected routes as well.
        FileUtils.deleteFile(destFilepath);
     	return backupFileSize;
			
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			 // The screen is locked to the current orientation so it does not rotate during the
			 // import. onPostExecute switches back to sensor orientation.
			 int orientation = activity.getResources().getConfiguration().orientation;
	    	
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
		    		
		            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		    	} 
		    	else { 
		    		
		        	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		    	}
			// This triggers onCreateDialog(0), which assigns progressDialog before any progress
			// update arrives.
			activity.showDialog(0);
		
		}

		@Override
		protected void onProgressUpdate(Object[] values) {
			Integer[] params = (Integer[]) values;
			activity.progressDialog.setProgress(params[0]);
			
		}

		@Override
		protected void onPostExecute(Object result) {
			 Toast.makeText(activity.getApplicationContext(), "Finished importing NinePoi Records", Toast.LENGTH_SHORT).show();
	       	activity.dismissDialog(0);
	     	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	     	activity.finish();
			
		}
		
		/**
		 * Compares canonical paths against the base directory plus a separator. An entry like
		 * "../x.txt" resolves to the parent and fails. A null list, a null entry or an IOException
		 * also returns false.
		 */
		private static boolean entriesStayInside(ArrayList<String> entries, String baseDir) {
			if (entries == null) {
				return false;
			}
			try {
				String base = new File(baseDir).getCanonicalPath() + File.separator;
				for (String entry : entries) {
					if (entry == null || !new File(baseDir, entry).getCanonicalPath().startsWith(base)) {
						return false;
					}
				}
			} catch (IOException e) {
				return false;
			}
			return true;
		}

		private void importRecord(String srcPath){
	 			 if (!TextUtils.isEmpty(srcPath)) {
	 				 File srcFile = new File( srcPath);
	 				if (srcFile.exists()){
	 					activity.getMediaDirectory(); 
	 					String appBackupPath = activity.getExternalFilesDir(null).getAbsolutePath();
	 					ZipExtractor entryLister = new ZipExtractor(srcPath, appBackupPath + "//");
	 					if (!entriesStayInside(entryLister.listEntries(), appBackupPath)) {
	 						return;
	 					}
	 				     	ArrayList<String> temp_pics = new ArrayList<String>();
	 			     	Unzipper wObjectsExtractor =new Unzipper(srcPath, appBackupPath + "//");
	 			     	ArrayList<String> wObjects=wObjectsExtractor.unzip();
	 			     	
	 			     	if (wObjects!=null){
	 			     		String jsonrec="";
	 		     			
	 				     	for (String wob:wObjects){
	 				     		// The match uses contains, not endsWith, so with several matches
	 				     		// the last ".ninepoi" entry wins. If none is found, jsonrec stays
	 				     		// empty.
	 				     		if (wob.contains(".ninepoi")){
	 				     			jsonrec=wob;
	 				     		}
	 				     		if (wob.contains(".jpg")){
	 				     			temp_pics.add(wob);
	 				     		}
	 				     	}
	 				     	
	 				     	File jfile = new File(appBackupPath, jsonrec);
	 				     	String jsonPath = jfile.getAbsolutePath(); 
	 				     	PoiRecord irrRecord=null;
	 				     	if (jfile!=null) {
	 				     	if (jfile.exists())irrRecord = activity.loadRecord(jsonPath);
	 				     	}

	 				     if (irrRecord!=null){
						    	// Photos are matched by exact entry name against the file names
						    	// stored in the record. A picture inside a subfolder of the
						    	// archive is not found.
						    	String jsonWhatpic=new File(irrRecord.getPhotoWhatPath()).getName();
						    	String jsonWherepic=new File(irrRecord.getPhotoWherePath()).getName();
						    	int pindex=0;
						    	File wId=new File(jsonWhatpic);
						    	String jsonWhat = wId.getName(); 
						    	String jsonWhere = jsonWherepic;
						    	pindex=wObjects.indexOf(jsonWhat);
						    	String pwhat = "";
						    	if (pindex>=0){
						    		pwhat=wObjects.get(pindex);
						    		}
						    	pindex=wObjects.indexOf(jsonWhere);
						    	String pwhere = "";
						    	if (pindex>=0){
						    		pwhere=wObjects.get(pindex);
						    		}
						    	// The moved photos get prefixes "zi" and "zl", so their names
						    	// differ even when both are created in the same millisecond.
						    	File    whatFile=activity.createImageFile("zi");
						    	File    whereFile= activity.createImageFile("zl");
	 							// An unmatched picture leaves an empty name, so moveFile returns
	 							// false and no scan runs.
	 							// A photo the archive did not bring keeps the path the record came with.
	 							if (activity.moveFile(appBackupPath, pwhat, whatFile)){
	 								activity.scanMediaFile(whatFile.getAbsolutePath()); 	 									
						        irrRecord.setPhotoWhatPath(whatFile.getAbsoluteFile().toString());
	 							}
	 							if (activity.moveFile(appBackupPath, pwhere, whereFile)){
	 								activity.scanMediaFile(whereFile.getAbsolutePath());
						        irrRecord.setPhotoWherePath(whereFile.getAbsolutePath());
	 							}
						        
						        ItemReportDatabase irdb = new ItemReportDatabase(activity.getApplicationContext());
			  					irrRecord.setImportTime(System.currentTimeMillis());
			  					irdb.insertItem(irrRecord);
			  					irdb.close();
			  					// The extracted JSON and the source archive are deleted only after
			  					// a record was inserted. When no record loads, both files stay on
			  					// disk.
			  					FileUtils.deleteFile(jsonPath);
							    	FileUtils.deleteFile(srcPath);
	 				     }
	 			     	}
	 				 }
	 				 	
	 			 }
	 		}
	

}
