package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection callbacks: the location client (location.c) calls b_()
 * once it has connected.
 */
public interface c
{

    public abstract void b_();
}
