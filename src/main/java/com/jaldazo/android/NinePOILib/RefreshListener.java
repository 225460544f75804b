/*
 * Declares one no-argument callback, onRefresh, for implementers to receive.
 */
package com.jaldazo.android.NinePOILib;

public interface RefreshListener {

	public void onRefresh ();
}
