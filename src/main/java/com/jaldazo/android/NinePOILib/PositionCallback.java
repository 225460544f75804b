/*
 * Callback carrying a position index; the swipe handler passes 0 or 1.
 */
package com.jaldazo.android.NinePOILib;

public interface PositionCallback {
	void onPositionChanged(int position);
}
