/*
 * Declares the binder-backed interface j, whose methods set and read float, boolean, LatLng and
 * LatLngBounds values, take a wrapped binder or another j, and return a String, an int and several
 * floats. Every method may throw RemoteException, because an IInterface implementation can forward
 * the call to another process.
 */
package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Extending IInterface makes asBinder() part of the contract, which is what lets a j be written
 * into a Parcel as a strong binder.
 */
public interface j extends IInterface
{

    public abstract void a()
        throws RemoteException;

    public abstract void a(float value)
        throws RemoteException;

    public abstract void a(float first, float second)
        throws RemoteException;

    public abstract void a(com.google.android.gms.a.i wrapper)
        throws RemoteException;

    public abstract void a(LatLng latlng)
        throws RemoteException;

    public abstract void a(LatLngBounds latlngbounds)
        throws RemoteException;

    public abstract void a(boolean flag)
        throws RemoteException;

    public abstract boolean a(j other)
        throws RemoteException;

    public abstract String b()
        throws RemoteException;

    public abstract void b(float value)
        throws RemoteException;

    public abstract LatLng c()
        throws RemoteException;

    public abstract void c(float value)
        throws RemoteException;

    public abstract float d()
        throws RemoteException;

    public abstract void d(float value)
        throws RemoteException;

    public abstract float e()
        throws RemoteException;

    public abstract LatLngBounds f()
        throws RemoteException;

    public abstract float g()
        throws RemoteException;

    public abstract float h()
        throws RemoteException;

    public abstract boolean i()
        throws RemoteException;

    public abstract float j()
        throws RemoteException;

    public abstract int k()
        throws RemoteException;
}
