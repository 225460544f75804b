/*
 * Resolves a name to a file in the shared public Pictures directory of external storage.
 */
package com.jaldazo.android.NinePOILib.storage;

import android.os.Environment;

import java.io.File;

public final class PicturesLocation extends StorageLocation
{
	@Override
	public final File resolve(final String name)
	{
		return new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), name);
	}
}
