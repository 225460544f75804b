package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Play services' location listener: the location client (location.c) passes each
 * fix to onLocationChanged.
 */
public interface d
{

    public abstract void onLocationChanged(Location location);
}
