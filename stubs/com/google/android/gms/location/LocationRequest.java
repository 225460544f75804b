package com.google.android.gms.location;

/**
 * Stand-in for Play services' location request: an interval, a fastest interval and a priority
 * (100 high accuracy, 102 balanced), set by chained calls. The location client (location.c) reads
 * the fields.
 */
public final class LocationRequest
{

    long interval;
    long fastestInterval;
    int priority;

    private LocationRequest()
    {
        interval = 60000L;
        fastestInterval = 60000L;
        priority = 102;
    }

    public static LocationRequest a()
    {
        return new LocationRequest();
    }

    /**
     * The wanted time between fixes, in milliseconds.
     */
    public LocationRequest a(long millis)
    {
        interval = millis;
        return this;
    }

    /**
     * The shortest time between fixes, in milliseconds. It is kept only: Android's LocationManager
     * takes a single interval.
     */
    public LocationRequest b(long millis)
    {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest a(int value)
    {
        priority = value;
        return this;
    }
}
