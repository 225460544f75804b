package com.google.android.gms.maps.a;

import android.os.IInterface;

/**
 * Stand-in for the binder interface that the creator interface returns for code 4 (y.a()). The
 * tree calls nothing on it beyond asBinder().
 */
public interface a extends IInterface
{
}
