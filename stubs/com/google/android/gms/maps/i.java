package com.google.android.gms.maps;

/**
 * Stand-in for Play services' marker drag listener: a() runs when a drag of a draggable marker on
 * the map view (maps.MapView) ends, with the marker already at its new position.
 */
public interface i
{

    public abstract void a();
}
