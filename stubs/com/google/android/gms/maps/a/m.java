package com.google.android.gms.maps.a;

import android.os.IInterface;

/**
 * Stand-in for the binder interface that the creator interface returns for code 3
 * (y.a(i, GoogleMapOptions)). The tree calls nothing on it beyond asBinder().
 */
public interface m extends IInterface
{
}
