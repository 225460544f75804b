package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' location client, built on Android's LocationManager. a() connects
 * and calls back b_() at once; requested updates come from the GPS provider for priority 100 and
 * from the network provider otherwise, on the main thread; b() disconnects and stops them.
 */
public class c
{

    private static final String TAG = "LocationClient";

    private final LocationManager manager;
    private com.google.android.gms.common.c connectionCallbacks;
    private com.google.android.gms.common.d failedListener;
    private boolean connected;
    // One Android listener per app listener, so a repeated request replaces the earlier one.
    private final Map<d, LocationListener> forwarders = new HashMap<d, LocationListener>();

    public c(Context context, com.google.android.gms.common.c callbacks,
        com.google.android.gms.common.d failed)
    {
        manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        connectionCallbacks = callbacks;
        failedListener = failed;
    }

    /**
     * Connects. The connected callback runs before this returns; connecting again while connected
     * does nothing.
     */
    public void a()
    {
        if(connected)
        {
            return;
        }
        connected = true;
        if(connectionCallbacks != null)
        {
            connectionCallbacks.b_();
        }
    }

    /**
     * Disconnects: every requested update stops.
     */
    public void b()
    {
        for(LocationListener forwarder : forwarders.values())
        {
            manager.removeUpdates(forwarder);
        }
        forwarders.clear();
        connected = false;
    }

    /**
     * Requests updates for the listener. Ignored while not connected. A missing provider or a
     * missing location permission is logged, and the listener then gets no fixes.
     */
    public void a(LocationRequest request, final d listener)
    {
        if(!connected || manager == null || request == null || listener == null)
        {
            return;
        }
        LocationListener old = forwarders.remove(listener);
        if(old != null)
        {
            manager.removeUpdates(old);
        }
        String provider;
        if(request.priority == 100)
        {
            provider = LocationManager.GPS_PROVIDER;
        } else
        {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        LocationListener forwarder = new Forwarder(listener);
        try
        {
            manager.requestLocationUpdates(provider, request.interval, 0F, forwarder, Looper.getMainLooper());
            forwarders.put(listener, forwarder);
        }
        catch(SecurityException exception)
        {
            Log.w(TAG, "No permission for " + provider + " updates", exception);
        }
        catch(IllegalArgumentException exception)
        {
            Log.w(TAG, "No " + provider + " provider", exception);
        }
    }

    /**
     * Unregisters the connection callbacks if they are the ones given to the constructor.
     */
    public void a(com.google.android.gms.common.c callbacks)
    {
        if(connectionCallbacks == callbacks)
        {
            connectionCallbacks = null;
        }
    }

    /**
     * Unregisters the connection-failed listener if it is the one given to the constructor.
     */
    public void a(com.google.android.gms.common.d failed)
    {
        if(failedListener == failed)
        {
            failedListener = null;
        }
    }

    /**
     * Passes Android's fixes on to the app's listener.
     */
    private static final class Forwarder implements LocationListener
    {

        private final d listener;

        Forwarder(d target)
        {
            listener = target;
        }

        @Override
        public void onLocationChanged(Location location)
        {
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }

        @Override
        public void onProviderEnabled(String provider)
        {
        }

        @Override
        public void onProviderDisabled(String provider)
        {
        }
    }
}
