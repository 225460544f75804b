package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * Stand-in for Play services' tile-provider delegate: a(x, y, zoom) gives the tile, or null for
 * none. x is its proxy.
 */
public interface v extends IInterface
{

    public abstract Tile a(int tileX, int tileY, int zoom)
        throws RemoteException;
}
