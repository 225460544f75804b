/*
 * Extracts a zip file into a target folder. The constructor creates the folder, and unzip writes
 * each file entry to the folder string joined directly to the entry name, so the location needs a
 * trailing separator. Entries whose canonical path leaves the folder are skipped. unzip returns
 * every entry name, skipped ones included, or null if any exception stopped it.
 */
package com.jaldazo.android.NinePOILib.storage2;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class Unzipper
{
  private String _zipFile;
  private String _location;
 
  public Unzipper(final String zipFile, final String location)
  {
    _zipFile = zipFile;
    _location = location;
 
    makeDir("");
  }
 
  private void makeDir(final String dirName)
  {
    File f = new File(_location + dirName);
    if (!f.isDirectory())
    {
      f.mkdirs();
    }
  }

  /**
   * Compares canonical paths, and the separator added to the prefix keeps a sibling like out2 from
   * matching out. With location /sdcard/out/, the entry ../a.txt resolves to /sdcard/a.txt and is
   * rejected.
   */
  private boolean isWithinLocation(final String entryName) throws IOException
  {
    File base = new File(_location + "x").getAbsoluteFile().getParentFile();
    String basePath = base.getCanonicalPath();
    String targetPath = new File(_location + entryName).getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return targetPath.equals(basePath) || targetPath.startsWith(prefix);
  }
 
  public final ArrayList unzip()
  {
    InputStream is;
    ZipInputStream zis;
    byte data[] = new byte[4096];
    ArrayList names;

    names = new ArrayList();
    
    try
    {
      is = new FileInputStream(_zipFile);
      zis = new ZipInputStream(is);
      ZipEntry ze;
      
      while ((ze = zis.getNextEntry()) != null)
      {
    	  
    	names.add(ze.getName());

        if (!isWithinLocation(ze.getName()))
        {
          Log.w("Decompress", "Skipping entry outside target folder: " + ze.getName());
          zis.closeEntry();
          continue;
        }
 
        // Need to create directories if not exists, or
        // it will generate an Exception...
        if (ze.isDirectory())
        {
          makeDir(ze.getName());
          continue;
        }
 
        // An archive need not list the folders of its files.
        new File(_location + ze.getName()).getParentFile().mkdirs();
        // zapis do souboru
        FileOutputStream fout = new FileOutputStream(_location + ze.getName());
 
        // cteni zipu a zapis
        int count;
        // read returns -1 at the end of the current entry, which ends this loop.
        while ((count = zis.read(data)) > 0)
        {
          fout.write(data, 0, count);
        }
        
        // Need to close all streams.
        zis.closeEntry();
        fout.close();
      }
      zis.close();
    } catch (Exception e)
    {
      // Any error stops extraction, and null tells the caller it is incomplete.
      Log.e("Decompress", "unzip", e);
      names = null;
    }
    return names;
  }
 
}
