package com.google.android.gms.maps;

/**
 * Stand-in for Play services' map-loaded callback: a() runs once the map is ready.
 */
public interface h
{

    public abstract void a();
}
