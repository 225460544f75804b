package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' map, owned by a MapView. It keeps its markers, circles, camera
 * (target and zoom), map type and listeners, and turns screen points into map points with Web
 * Mercator: the world is 256 * 2^zoom pixels wide, with the camera target at the view centre.
 */
public final class c
{

    private static final double MAX_LATITUDE = 85.05112878;

    private final MapView view;
    final List<com.google.android.gms.maps.model.i> markers =
        new ArrayList<com.google.android.gms.maps.model.i>();
    final List<CircleOptions> circles = new ArrayList<CircleOptions>();
    LatLng target = new LatLng(0.0D, 0.0D);
    float zoom = 2F;
    int type = 1;
    private boolean myLocationEnabled;
    private g clickListener;
    private i dragListener;
    private h loadedListener;
    // Set when a loaded listener is given, cleared once it has been called.
    private boolean loadedPending;

    c(MapView mapView)
    {
        view = mapView;
    }

    public com.google.android.gms.maps.model.i a(MarkerOptions options)
    {
        com.google.android.gms.maps.model.i marker = new com.google.android.gms.maps.model.i(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void a(CircleOptions options)
    {
        circles.add(options);
        view.invalidate();
    }

    /**
     * Moves the camera.
     */
    public void a(a_2 update)
    {
        if(update.target != null)
        {
            target = update.target;
        }
        if(!Float.isNaN(update.zoom))
        {
            zoom = Math.max(0F, Math.min(21F, update.zoom));
        }
        view.invalidate();
    }

    /**
     * Animates the camera: the stand-in has no animation, so this moves it at once.
     */
    public void b(a_2 update)
    {
        a(update);
    }

    /**
     * Turns the my-location layer on or off. The stand-in only keeps the flag.
     */
    public void a(boolean enabled)
    {
        myLocationEnabled = enabled;
    }

    /**
     * Sets the map type: 1 normal, 2 satellite, 4 hybrid.
     */
    public void a(int mapType)
    {
        type = mapType;
        view.invalidate();
    }

    /**
     * Sets the map-loaded listener. It is called once, when the view is attached or laid out; if
     * the view already is, the call is posted to it.
     */
    public void a(h listener)
    {
        loadedListener = listener;
        loadedPending = listener != null;
        if(loadedPending && view.getWindowToken() != null)
        {
            view.post(new Runnable()
            {

                @Override
                public void run()
                {
                    loaded();
                }
            });
        }
    }

    public void a(g listener)
    {
        clickListener = listener;
    }

    public void a(i listener)
    {
        dragListener = listener;
    }

    /**
     * The device's last known location: the newer of the GPS and network providers' fixes. null
     * when there is none or the app may not read it.
     */
    public Location a()
    {
        LocationManager manager = (LocationManager)view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if(manager == null)
        {
            return null;
        }
        Location location = lastKnown(manager, LocationManager.GPS_PROVIDER);
        Location network = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        if(location == null || network != null && network.getTime() > location.getTime())
        {
            location = network;
        }
        return location;
    }

    private static Location lastKnown(LocationManager manager, String provider)
    {
        try
        {
            return manager.getLastKnownLocation(provider);
        }
        catch(SecurityException exception)
        {
            return null;
        }
        catch(IllegalArgumentException exception)
        {
            return null;
        }
    }

    /**
     * Calls the map-loaded listener if it is still waiting (MapView calls this when attached or
     * laid out).
     */
    void loaded()
    {
        if(loadedPending && loadedListener != null)
        {
            loadedPending = false;
            loadedListener.a();
        }
    }

    /**
     * A tap at (x, y) in a view of the given size goes to the click listener as a map point.
     */
    void click(float x, float y, int width, int height)
    {
        if(clickListener != null)
        {
            clickListener.a(fromScreen(x, y, width, height));
        }
    }

    /**
     * The last-added draggable marker drawn within reach pixels of (x, y), or null.
     */
    com.google.android.gms.maps.model.i draggableAt(float x, float y, int width, int height, float reach)
    {
        for(int index = markers.size() - 1; index >= 0; index--)
        {
            com.google.android.gms.maps.model.i marker = markers.get(index);
            if(marker.isDraggable() && marker.b() != null)
            {
                float[] point = toScreen(marker.b(), width, height);
                if(Math.hypot(point[0] - x, point[1] - y) <= reach)
                {
                    return marker;
                }
            }
        }
        return null;
    }

    /**
     * A marker drag has ended: the drag listener is told.
     */
    void dragEnded()
    {
        if(dragListener != null)
        {
            dragListener.a();
        }
    }

    /**
     * Drops the listeners, so nothing is called back after the view is destroyed.
     */
    void destroy()
    {
        clickListener = null;
        dragListener = null;
        loadedListener = null;
        loadedPending = false;
    }

    private double worldSize()
    {
        return 256.0D * Math.pow(2.0D, zoom);
    }

    /**
     * The point's position in pixels on the whole world at the current zoom: x from the west
     * (longitude -180), y from the north (latitude MAX_LATITUDE).
     */
    private double[] worldPixel(LatLng point)
    {
        double size = worldSize();
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude));
        double sin = Math.sin(Math.toRadians(latitude));
        double x = (point.longitude + 180.0D) / 360.0D * size;
        double y = (0.5D - Math.log((1.0D + sin) / (1.0D - sin)) / (4.0D * Math.PI)) * size;
        return new double[] {x, y};
    }

    LatLng fromScreen(float x, float y, int width, int height)
    {
        double size = worldSize();
        double[] centre = worldPixel(target);
        double worldX = centre[0] + x - width / 2.0D;
        double worldY = Math.max(0.0D, Math.min(size, centre[1] + y - height / 2.0D));
        double longitude = worldX / size * 360.0D - 180.0D;
        // Back into [-180, 180) when the tap is past the antimeridian.
        longitude = ((longitude + 180.0D) % 360.0D + 360.0D) % 360.0D - 180.0D;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0D - 2.0D * worldY / size))));
        return new LatLng(latitude, longitude);
    }

    /**
     * Where the point is in a view of the given size, taking the nearer way round the world.
     */
    float[] toScreen(LatLng point, int width, int height)
    {
        double size = worldSize();
        double[] centre = worldPixel(target);
        double[] pixel = worldPixel(point);
        double dx = pixel[0] - centre[0];
        if(dx > size / 2.0D)
        {
            dx -= size;
        } else if(dx < -size / 2.0D)
        {
            dx += size;
        }
        return new float[] {(float)(width / 2.0D + dx), (float)(height / 2.0D + pixel[1] - centre[1])};
    }
}
