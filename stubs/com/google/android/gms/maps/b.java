package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services' camera update factory: target and zoom, target only, zoom only.
 */
public final class b
{

    private b()
    {
    }

    public static a_2 a(LatLng latlng, float zoom)
    {
        return new a_2(latlng, zoom);
    }

    public static a_2 a(LatLng latlng)
    {
        return new a_2(latlng, Float.NaN);
    }

    public static a_2 a(float zoom)
    {
        return new a_2(null, zoom);
    }
}
