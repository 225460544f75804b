package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services' camera update: a new target, a new zoom, or both, made by maps.b and
 * applied by the map (maps.c). It also carries the maps initializer a(Context).
 */
public final class a_2
{

    // null keeps the current target.
    final LatLng target;
    // NaN keeps the current zoom.
    final float zoom;

    a_2(LatLng target, float zoom)
    {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * The maps initializer. The stand-in map needs no setup, so this does nothing and never
     * throws.
     */
    public static void a(Context context)
        throws com.google.android.gms.common.e
    {
    }
}
