/*
 * Client-side proxy that sends a tile request over a binder under the ITileProviderDelegate token
 * and reads back an optional Tile.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

final class x
    implements v
{

    /**
     * Remote end of every call; it is also returned by asBinder so that the proxy itself can be
     * parcelled.
     */
    private IBinder a;

    x(IBinder ibinder)
    {
        a = ibinder;
    }

    @Override
    public final Tile a(int tileX, int tileY, int zoom)
        throws RemoteException
    {
        // Both parcels come from the pool and go back in the finally block, even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel parcel = Parcel.obtain();
        Tile tile;
        try
        {
            data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            data.writeInt(tileX);
            data.writeInt(tileY);
            data.writeInt(zoom);
            a.transact(1, data, parcel, 0);
            // readException rethrows any exception the remote side reported, before any result is
            // read.
            parcel.readException();
            // A leading 0 means no tile and gives null; any other value is followed by a Tile.
            if (parcel.readInt() != 0)
            {
                tile = Tile.a_3.a(parcel);
            } else
            {
                tile = null;
            }
        }
        finally
        {
            parcel.recycle();
            data.recycle();
        }
        return tile;
    }

    @Override
    public final IBinder asBinder()
    {
        return a;
    }
}
