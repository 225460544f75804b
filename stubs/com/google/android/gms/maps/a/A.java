package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Stand-in for Play services' client-side proxy of the creator interface: each call is sent to
 * the wrapped binder with the codes z dispatches (1 to 6), and the reply is read as z writes it.
 */
final class A
    implements y
{

    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICreator";

    private final IBinder binder;

    A(IBinder ibinder)
    {
        binder = ibinder;
    }

    @Override
    public final void a(com.google.android.gms.a.i wrapper)
        throws RemoteException
    {
        Parcel data = start(wrapper);
        send(1, data, false);
    }

    @Override
    public final j b(com.google.android.gms.a.i wrapper)
        throws RemoteException
    {
        Parcel data = start(wrapper);
        return (j)wrap(send(2, data, true), j.class);
    }

    @Override
    public final m a(com.google.android.gms.a.i wrapper, GoogleMapOptions googlemapoptions)
        throws RemoteException
    {
        Parcel data = start(wrapper);
        // A leading 0 stands for null options; 1 means the options follow.
        if(googlemapoptions != null)
        {
            data.writeInt(1);
            googlemapoptions.writeToParcel(data, 0);
        } else
        {
            data.writeInt(0);
        }
        return (m)wrap(send(3, data, true), m.class);
    }

    @Override
    public final a a()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return (a)wrap(send(4, data, true), a.class);
    }

    @Override
    public final com.google.android.gms.maps.model.a.d b()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return (com.google.android.gms.maps.model.a.d)wrap(send(5, data, true), com.google.android.gms.maps.model.a.d.class);
    }

    @Override
    public final void a(com.google.android.gms.a.i wrapper, int value)
        throws RemoteException
    {
        Parcel data = start(wrapper);
        data.writeInt(value);
        send(6, data, false);
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    /**
     * A new parcel holding the interface token and the wrapper's binder (null for a null wrapper).
     */
    private static Parcel start(com.google.android.gms.a.i wrapper)
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
        return data;
    }

    /**
     * Sends the call and waits for the reply (flags 0), rethrows any exception the other side
     * wrote, and reads the returned binder when there is one. Both parcels are recycled, also
     * when the call throws.
     */
    private IBinder send(int code, Parcel data, boolean returnsBinder)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return returnsBinder ? reply.readStrongBinder() : null;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * A null binder gives null. A binder living in this process gives its own object when that is
     * of the wanted type; any other binder is wrapped in a Remote.
     */
    private static IInterface wrap(IBinder ibinder, Class<? extends IInterface> type)
    {
        if(ibinder == null)
        {
            return null;
        }
        if(ibinder instanceof Binder)
        {
            String descriptor = ((Binder)ibinder).getInterfaceDescriptor();
            IInterface owner = descriptor != null ? ibinder.queryLocalInterface(descriptor) : null;
            if(type.isInstance(owner))
            {
                return owner;
            }
        }
        return new Remote(ibinder);
    }

    /**
     * Holds a binder returned from the other process. The returned interfaces declare nothing
     * beyond asBinder(), so one holder serves all of them.
     */
    private static final class Remote
        implements j, m, a, com.google.android.gms.maps.model.a.d
    {

        private final IBinder binder;

        Remote(IBinder ibinder)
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
