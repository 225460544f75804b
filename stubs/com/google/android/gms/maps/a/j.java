package com.google.android.gms.maps.a;

import android.os.IInterface;

/**
 * Stand-in for the binder interface that the creator interface returns for code 2 (y.b(i)). The
 * tree calls nothing on it beyond asBinder().
 */
public interface j extends IInterface
{
}
