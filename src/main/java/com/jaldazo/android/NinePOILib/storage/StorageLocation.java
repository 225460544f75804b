/*
 * Strategy for turning a file name into a File under some storage root.
 */
package com.jaldazo.android.NinePOILib.storage;

import java.io.File;

public abstract class StorageLocation
{
	public abstract File resolve(String name);
}
