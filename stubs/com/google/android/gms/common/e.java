package com.google.android.gms.common;

/**
 * Stand-in for Play services' "not available" exception, declared by the maps initializer
 * (maps.a_2.a(Context)) and caught by FragMappaFrag.
 */
public class e extends Exception
{

    private static final long serialVersionUID = 1L;
}
