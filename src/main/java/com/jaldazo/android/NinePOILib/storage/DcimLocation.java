/*
 * Resolves a name to a file under a dcim folder at the root of external storage.
 */
package com.jaldazo.android.NinePOILib.storage;

import android.os.Environment;

import java.io.File;

public final class DcimLocation  extends StorageLocation
{
	@Override
	public final File resolve(final String name)
	{
		return new File(Environment.getExternalStorageDirectory()
				+ "/dcim/" + name);
	}
}
