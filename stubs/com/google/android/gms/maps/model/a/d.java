package com.google.android.gms.maps.model.a;

import android.os.IInterface;

/**
 * Stand-in for the binder interface that the maps creator interface returns for code 5
 * (maps.a.y.b()). The tree calls nothing on it beyond asBinder().
 */
public interface d extends IInterface
{
}
