/*
 * Declares one callback, updateLocation, through which implementers receive an android Location.
 */
package com.jaldazo.android.NinePOILib;

import android.location.Location;

public interface LocationReceiver {
    public void updateLocation (Location location);
}
