/*
 * Binder stub that unpacks calls sent under the ICreator descriptor and passes them to the
 * abstract methods of y that a subclass supplies. The transaction code picks the method. Each case
 * first checks the interface token and reads binder and int arguments in the order the caller
 * wrote them. It then calls the method, writes a no-exception header and, for methods with a
 * result, writes the result's binder or null. The static a(IBinder) gives callers a y for a
 * binder: the local object itself when it lives in this process, otherwise a new A built on the
 * binder.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public abstract class z extends Binder implements y
{

    /**
     * A null binder yields null rather than a wrapper.
     */
    public static y a(IBinder ibinder)
    {
        if (ibinder == null)
        {
            return null;
        }
        // queryLocalInterface returns an object only when the binder was created in this process
        // under this descriptor; the instanceof check guards the cast that follows.
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
        if (iinterface != null && (iinterface instanceof y))
        {
            return (y)iinterface;
        } else
        {
            return new A(ibinder);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        switch (code)
        {
        case 1:
            // enforceInterface throws SecurityException when the caller's token differs, so a
            // parcel meant for another interface is never read as arguments here.
            data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
            a(com.google.android.gms.a.j.a(data.readStrongBinder()));
            reply.writeNoException();
            return true;

        case 2:
        {
            data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
            j result = b(com.google.android.gms.a.j.a(data.readStrongBinder()));
            reply.writeNoException();
            // A null result is written as a null binder, so the caller can tell that no object
            // came back.
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;
        }

        case 3:
        {
            data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
            com.google.android.gms.a.i wrapper = com.google.android.gms.a.j.a(data.readStrongBinder());
            GoogleMapOptions googlemapoptions;
            // The caller writes a nonzero int ahead of a GoogleMapOptions and 0 for none; the int
            // must be read first or the parcel loses its alignment.
            if (data.readInt() != 0)
            {
                googlemapoptions = GoogleMapOptions.a_3.a(data);
            } else
            {
                googlemapoptions = null;
            }
            m result = a(wrapper, googlemapoptions);
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;
        }

        case 4:
        {
            data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
            a result = a();
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;
        }

        case 5:
        {
            data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
            com.google.android.gms.maps.model.a.d result = b();
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;
        }

        case 6:
            data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
            // Arguments come out in the caller's order: the wrapped binder first, then the int.
            a(com.google.android.gms.a.j.a(data.readStrongBinder()), data.readInt());
            reply.writeNoException();
            return true;

        // interface descriptor query
        case 1598968902:
            reply.writeString("com.google.android.gms.maps.internal.ICreator");
            return true;

        default:
            // Codes not listed fall through to Binder, which answers its own framework
            // transactions and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }
    }

}
