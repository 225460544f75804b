/*
 * Single-method callback invoked with one boolean state flag.
 */
package com.jaldazo.android.NinePOILib;

public interface ToggleCallback {
	void onToggled(boolean enabled);
}
