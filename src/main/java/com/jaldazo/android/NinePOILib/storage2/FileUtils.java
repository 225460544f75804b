/*
 * Static helpers that measure a folder's file sizes, write a string to a file, delete a file by
 * path and report free space in megabytes; none of them depend on one another.
 */
package com.jaldazo.android.NinePOILib.storage2;

import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileUtils {

    public static int defaultSize = 30;

    public static long getFolderSize(File folder) {
        long size = 0;
        // A null or non-directory folder yields 0; only direct regular files are summed, so
        // subfolders add nothing.
        if (folder != null && folder.isDirectory()) {
            try {
                for (File f : folder.listFiles()) {
                    if (f.isFile()) {
                        size += f.length();
                    }
                }
            } catch (Exception ex) {
                // On failure the sum gathered so far is returned.
                Log.e("NINE", String.format("Failed to get folder size, error %s", ex.getMessage()));
            }
        }
        return size;
    }

    /**
     * The file is truncated and rewritten; bytes use the platform default charset; false means an
     * IOException occurred.
     */
    public static boolean writeText(File file, String text) {
        boolean success = true;
        try {
                OutputStream os = new FileOutputStream(file);
                os.write(text.getBytes());
                os.close();
        } catch (IOException e) {
                Log.w("ExternalStorage", "Error writing " + file, e);
                success = false;
        }
        return success;
    }

    public static boolean deleteFile(String path) {
    	// Null or empty paths return false without touching the filesystem.
    	if (TextUtils.isEmpty(path)) {
            return false;
        } else {
        	return new File(path).delete();
        }
    }

    public static float getFreeSpaceMb(File path) {
    	StatFs stat = new StatFs(path.getPath());
    	long blockSize = stat.getBlockSize();
    	long availableBlocks = stat.getAvailableBlocks();
    	// The product stays long before the float division, e.g. 1000 blocks × 4096 bytes =
    	// 4,096,000 bytes ≈ 3.91 MB.
    	return (availableBlocks*blockSize)/(1024f*1024f);
    }

}
