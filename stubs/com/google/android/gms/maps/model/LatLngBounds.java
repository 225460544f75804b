package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services' latitude/longitude rectangle. The tree names it only as a parameter
 * and result type (maps.model.a.j) and reads nothing from it, so it holds nothing.
 */
public final class LatLngBounds
{
}
