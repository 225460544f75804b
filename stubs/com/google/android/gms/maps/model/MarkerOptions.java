package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services' marker options: position, draggable flag and title, set by chained
 * calls. The map (maps.c) turns them into a marker (model.i).
 */
public final class MarkerOptions
{

    LatLng position;
    boolean draggable;
    String title;

    public MarkerOptions a(LatLng latlng)
    {
        position = latlng;
        return this;
    }

    public MarkerOptions a(boolean flag)
    {
        draggable = flag;
        return this;
    }

    public MarkerOptions a(String text)
    {
        title = text;
        return this;
    }
}
