package com.google.android.gms.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' object-wrapper conversion: a(IBinder) turns a binder read from a
 * parcel back into an i.
 */
public final class j
{

    private j()
    {
    }

    /**
     * A null binder gives null. A binder living in this process gives its own i object; any other
     * binder is wrapped in a proxy that hands it back from asBinder().
     */
    public static i a(IBinder ibinder)
    {
        if(ibinder == null)
        {
            return null;
        }
        if(ibinder instanceof Binder)
        {
            String descriptor = ((Binder)ibinder).getInterfaceDescriptor();
            IInterface owner = descriptor != null ? ibinder.queryLocalInterface(descriptor) : null;
            if(owner instanceof i)
            {
                return (i)owner;
            }
        }
        return new Proxy(ibinder);
    }

    private static final class Proxy implements i
    {

        private final IBinder binder;

        Proxy(IBinder ibinder)
        {
            binder = ibinder;
        }

        @Override
        public IBinder asBinder()
        {
            return binder;
        }
    }
}
