/*
 * Lists the entry names of a zip archive or extracts it into a destination folder. The constructor
 * stores both paths and creates that folder first. listEntries reads the archive's directory
 * through ZipFile, while unzip streams entries through ZipInputStream. unzip writes each file and
 * skips names with ".." segments. Both return entry names.
 */
package com.jaldazo.android.NinePOILib.storage2;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
	
	private String zipPath;
	private String destDir;
	
	public ZipExtractor(String sourcePath, String destPath){
		zipPath = sourcePath;
		destDir = destPath;
		// An empty suffix creates the destination folder itself, with any parents.
		createDirectory("");		
	}
	
	private void createDirectory(String dir){
		// Plain concatenation, so destDir needs a trailing separator: "/out/" plus "a/b/" gives
		// "/out/a/b/".
		File f = new File(destDir + dir);
		if(!f.isDirectory()){
			f.mkdirs();
		}
	}
	
	public ArrayList listEntries(){
		ArrayList list = new ArrayList(); 
		ZipFile zip = null;
		try{
			zip = new ZipFile(zipPath);
			// If the archive cannot be opened, the returned list is empty.
			for(Enumeration e = zip.entries(); e.hasMoreElements();){
				ZipEntry entry = (ZipEntry) e.nextElement();
			    list.add(entry.getName());
			}
		}catch(IOException ex){
			System.out.println("Error opening zip file" + ex);
		}finally{
			if(zip!=null){
				try {
					zip.close();
				} catch (IOException e) {
					System.out.println("Error while closing zip file" + e);
				}
			}
		}		
		return list;
	}

	public ArrayList unzip(){
		int size;
	    final int BUFFER_SIZE = 4096;
	    byte[] buffer = new byte[BUFFER_SIZE];
	    ArrayList list = new ArrayList();
		
	    try {
	        FileInputStream fileIn = new FileInputStream(zipPath);
	        ZipInputStream zipIn = new ZipInputStream(fileIn);
	        ZipEntry entry = null;
	        while ((entry = zipIn.getNextEntry()) != null) {
	            // The name is recorded before the ".." check, so skipped entries still appear in
	            // the result.
	            list.add(entry.getName());
	            if(escapesDestination(entry.getName())){
	            	continue;
	            }
	            if(entry.isDirectory()){
	            	createDirectory(entry.getName());
	            } else {
	            	// An archive need not list the folders of its files.
	            	new File(destDir + entry.getName()).getParentFile().mkdirs();
	            	FileOutputStream fileOut = new FileOutputStream(destDir + entry.getName());
		            // read returns -1 at the end of the current entry, which ends only this
		            // entry's copy loop.
		            while ((size = zipIn.read(buffer)) > 0) {
		            	fileOut.write(buffer, 0, size);
		            }
		            zipIn.closeEntry();
		            fileOut.close();
	            }
	        }
	        zipIn.close();
	    } catch (Exception ex) {
	    	// Any failure ends extraction; as in listEntries, the list is then empty.
	    	Log.e("Decompress", "unzip", ex);
	    	list.clear();
	    }
	    return list;
	}

	// Entries with ".." segments would be written outside the destination folder
	private static boolean escapesDestination(String name){
		// Both slash and backslash split segments, so "a/../b" and "a\..\b" are caught, while
		// "a..b" is not.
		for(String part : name.split("[/\\\\]")){
			if(part.equals("..")){
				return true;
			}
		}
		return false;
	}

}
