package com.google.android.gms.maps.model;

/**
 * Stand-in for Play services' circle options: centre, radius in metres, fill colour, stroke colour
 * and stroke width, set by chained calls. The map (maps.c) keeps the circles it is given.
 */
public final class CircleOptions
{

    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public CircleOptions a(LatLng latlng)
    {
        center = latlng;
        return this;
    }

    public CircleOptions a(double metres)
    {
        radius = metres;
        return this;
    }

    public CircleOptions b(int color)
    {
        fillColor = color;
        return this;
    }

    public CircleOptions a(int color)
    {
        strokeColor = color;
        return this;
    }

    public CircleOptions a(float width)
    {
        strokeWidth = width;
        return this;
    }
}
