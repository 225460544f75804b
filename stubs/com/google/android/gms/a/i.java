package com.google.android.gms.a;

import android.os.IInterface;

/**
 * Stand-in for Play services' object wrapper: a binder interface that carries an object across
 * the creator interface (maps.a.y). Nothing beyond asBinder() is called on it.
 */
public interface i extends IInterface
{
}
