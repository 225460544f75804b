package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection-failed listener. The tree implements it without
 * overriding anything, and the stand-in client never fails to connect, so it declares nothing.
 */
public interface d
{
}
