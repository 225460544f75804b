package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Stand-in for Play services' creator interface ("com.google.android.gms.maps.internal.ICreator"):
 * z unpacks its transactions (codes 1 to 6, in the order below) and A sends them.
 */
public interface y extends IInterface
{

    // code 1
    public abstract void a(com.google.android.gms.a.i wrapper)
        throws RemoteException;

    // code 2
    public abstract j b(com.google.android.gms.a.i wrapper)
        throws RemoteException;

    // code 3
    public abstract m a(com.google.android.gms.a.i wrapper, GoogleMapOptions googlemapoptions)
        throws RemoteException;

    // code 4
    public abstract a a()
        throws RemoteException;

    // code 5
    public abstract com.google.android.gms.maps.model.a.d b()
        throws RemoteException;

    // code 6
    public abstract void a(com.google.android.gms.a.i wrapper, int value)
        throws RemoteException;
}
