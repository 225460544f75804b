package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services' map click listener: a(LatLng) gets the tapped point.
 */
public interface g
{

    public abstract void a(LatLng latlng);
}
