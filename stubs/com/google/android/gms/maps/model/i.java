package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/**
 * Stand-in for Play services' map marker: b() is its position, a() removes it from the map. It is
 * made by the map (maps.c), which passes its marker list and its view so that removing redraws.
 * The map view (maps.MapView) drags a draggable marker with isDraggable() and moveTo(LatLng).
 */
public final class i
{

    private LatLng position;
    private final boolean draggable;
    private final String title;
    private final List<i> markers;
    private final View view;

    public i(MarkerOptions options, List<i> owner, View mapView)
    {
        position = options.position;
        draggable = options.draggable;
        title = options.title;
        markers = owner;
        view = mapView;
    }

    /**
     * Removes the marker from its map; removing it again does nothing.
     */
    public void a()
    {
        if(markers.remove(this))
        {
            view.invalidate();
        }
    }

    public LatLng b()
    {
        return position;
    }

    public boolean isDraggable()
    {
        return draggable;
    }

    /**
     * Moves the marker (a drag) and redraws.
     */
    public void moveTo(LatLng latlng)
    {
        position = latlng;
        view.invalidate();
    }
}
