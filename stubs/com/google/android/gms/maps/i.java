package com.google.android.gms.maps;

/**
 * Stand-in for Play services' marker drag listener: a() runs when a marker drag ends. The
 * stand-in map does not drag markers, so it keeps this listener without calling it.
 */
public interface i
{

    public abstract void a();
}
