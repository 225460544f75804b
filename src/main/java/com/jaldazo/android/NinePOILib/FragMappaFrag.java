/*
 * Fragment that hosts a MapView showing one point of interest or position as a single marker, with
 * an accuracy circle for a loaded POI. It forwards lifecycle events to the MapView and binds the
 * map lazily in initMap, which is called from onCreateView and again on each resume. It keeps the
 * satellite toggle in default shared preferences. Each location fix from the base class is copied
 * and passed to the host activity, which must implement LocationReceiver. Subclasses reach the
 * map, the marker, the position and the buttons through the protected fields.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.b;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaldazo.android.NinePOILib.BaseClasses.FragLocationBase;
import com.jaldazo.android.NinePOILib.BaseClasses.LocationRequests;
import com.jaldazo.android.NinePOILib.DataChunks.PoiLatLngAcc;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

public class FragMappaFrag extends FragLocationBase
{

    float defaultZoom;
    /**
     * Null until mapView.a() returns a map, and null again after onDestroyView.
     */
    protected c map;
    /**
     * The only marker kept; it is replaced whenever a new point is shown.
     */
    protected com.google.android.gms.maps.model.i marker;
    protected LatLng position;
    protected SharedPreferences prefs;
    /**
     * Mirrors the satellite preference, which onCreateView reads and toggleMapType writes.
     */
    private boolean satelliteMode;
    protected Button directionsButton;
    private Button toggleButton;
    private LocationReceiver locationListener;
    private PoiLatLngAcc poiAccuracy;
    private PoiRecord poiRecord;
    /**
     * True once setPosition or loadPoi has accepted a non-zero position.
     */
    protected boolean hasPosition;
    private MapView mapView;

    public FragMappaFrag()
    {
        defaultZoom = 18F;
        satelliteMode = false;
        hasPosition = false;
    }

    @Override
    public void onLocationChanged(Location location)
    {
        super.onLocationChanged(location);
        if(locationListener != null)
        {
            // A copy is passed, so the host can keep it without sharing the base class's object.
            locationListener.updateLocation(new Location(location));
        }
    }

    /**
     * Precondition: map must be non-null. A point at 0.0, 0.0 counts as no position and is
     * ignored; any other point replaces position and the marker, and becomes the camera target at
     * defaultZoom.
     */
    protected final void setPosition(LatLng latlng)
    {
        double latitude = latlng.latitude;
        double longitude = latlng.longitude;
        if(latitude != 0.0D || longitude != 0.0D)
        {
            position = new LatLng(latitude, longitude);
            hasPosition = true;
            MarkerOptions markeroptions = (new MarkerOptions()).a(position).a(false);
            if(hasPosition && position != null)
            {
                // One pin: the one set before (e.g. from the intent, before a rotation) goes.
                if(marker != null)
                {
                    marker.a();
                }
                marker = map.a(markeroptions);
            }
            if(position != null)
            {
                map.a(b.a(position, defaultZoom));
            }
        }
    }

    /**
     * poirecord is stored even when it is null, and a null record changes nothing else. Otherwise
     * the POI's accuracy is captured and its distance is set to Float.MAX_VALUE.
     */
    public final void loadPoi(PoiRecord poirecord)
    {
        poiRecord = poirecord;
        if(poiRecord != null)
        {
            double latitude = poiRecord.getUsedLatitude().doubleValue();
            double longitude = poiRecord.getUsedLongitude().doubleValue();
            poiAccuracy = new PoiLatLngAcc();
            poiAccuracy.setLatitude(latitude);
            poiAccuracy.setLongitude(longitude);
            poiAccuracy.setAccuracy(Float.valueOf(poiRecord.getUsedAccuracy()));
            poiRecord.setDistance(Float.MAX_VALUE);
            // Stricter than setPosition, because both coordinates must be non-zero. For example,
            // lat 0 and lon 10 leave position unchanged here, while setPosition would accept that
            // point.
            if(latitude != 0.0D && longitude != 0.0D)
            {
                position = new LatLng(latitude, longitude);
                hasPosition = true;
            }
            // Without a map, only the fields are updated and no marker or circle is added.
            if(map != null)
            {
                String s;
                MarkerOptions markeroptions;
                if(poiRecord != null)
                {
                    s = poiRecord.getType();
                } else
                {
                    s = "";
                }
                // The POI type goes into the marker options alongside the position.
                markeroptions = (new MarkerOptions()).a(position).a(false).a(s);
                if(hasPosition && position != null)
                {
                    // The last record's marker goes when another is shown.
                    if(marker != null)
                    {
                        marker.a();
                    }
                    marker = map.a(markeroptions);
                }
                if(poiAccuracy != null)
                {
                    // The circle options are built from the POI's point, its accuracy as a double,
                    // the two accuracy colours and 2.0F.
                    CircleOptions circleoptions = new CircleOptions();
                    PoiLatLngAcc poilatlngacc = poiAccuracy;
                    circleoptions.a(poilatlngacc.getLatLng());
                    circleoptions.a((double)poilatlngacc.getAccuracy().floatValue());
                    circleoptions.b(getResources().getColor(ColorResources.accuracyFill));
                    circleoptions.a(getResources().getColor(ColorResources.accuracyStroke));
                    circleoptions.a(2.0F);
                    if(map != null)
                    {
                        map.a(circleoptions);
                    }
                }
                if(position != null)
                {
                    map.a(b.a(position, defaultZoom));
                }
            }
        }
    }

    /**
     * Binds only while map is null; if mapView.a() still returns null, the next onResume tries
     * again. Binding passes true to map.a, sets type 2 when satellite mode is on, and adds a
     * MappaCameraIdleListener.
     */
    protected void initMap()
    {
        if(map == null)
        {
            map = mapView.a();
            if(map != null)
            {
                map.a(true);
                if(satelliteMode)
                {
                    map.a(2);
                }
                map.a(new MappaCameraIdleListener(this));
            }
        }
    }

    /**
     * Does nothing without a map. Otherwise it switches between the values 2 and 1 and commits the
     * new state under the satellite key, so the next onCreateView restores it.
     */
    final void toggleMapType()
    {
        if(map != null)
        {
            if(satelliteMode)
            {
                satelliteMode = false;
                map.a(1);
            } else
            {
                satelliteMode = true;
                map.a(2);
            }
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(getString(StringResources.prefKeySatellite), satelliteMode);
            editor.commit();
        }
    }

    final void centerOnMarker()
    {
        // Without a map or a marker there is nothing to centre on.
        if(map == null || marker == null)
        {
            return;
        }
        if(map != null && marker != null)
        {
            LatLng latlng = marker.b();
            map.b(b.a(latlng));
        }
    }

    protected final boolean hasPosition()
    {
        return hasPosition;
    }

    protected final LatLng getMarkerPosition()
    {
        if(marker == null)
        {
            return null;
        } else
        {
            return marker.b();
        }
    }

    /**
     * Needs a map location other than 0.0, 0.0, and poiRecord must already be set by loadPoi,
     * because its used coordinates become the destination.
     */
    protected final void openDirections()
    {
        if(map != null)
        {
            Location location = map.a();
            if(location != null && (location.getLatitude() != 0.0D || location.getLongitude() != 0.0D))
            {
                // saddr carries the current lat,lon and daddr the POI's, for example
                // saddr=45.1,7.6&daddr=45.2,7.7.
                String s = "http://maps.google.com/maps?saddr=" + String.valueOf(location.getLatitude()) + ","
                        + String.valueOf(location.getLongitude()) + "&daddr="
                        + Double.toString(poiRecord.getUsedLatitude().doubleValue())
                        + "," + Double.toString(poiRecord.getUsedLongitude().doubleValue());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(s));
                // The flag lets the launched viewer be cleared from this task when the task is
                // reset.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host without LocationReceiver fails at attach with a message naming the required
            // listener.
            locationListener = (LocationReceiver)activity;
            return;
        }
        catch(ClassCastException classcastexception)
        {
            throw new ClassCastException(activity.toString() + " must implement OnLocationChangedListenerFmf");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(LayoutResources.mapFragment, viewgroup, false);
        locationRequest = LocationRequests.balancedRequest;
        try
        {
            // The checked com.google.android.gms.common.e from this call is caught and printed, so
            // the view is still built.
            com.google.android.gms.maps.a_2.a(getActivity());
        }
        catch(com.google.android.gms.common.e exception)
        {
            exception.printStackTrace();
        }
        // prefs must be set before satelliteMode is read here and before initMap runs.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        satelliteMode = prefs.getBoolean(getString(StringResources.prefKeySatellite), false);
        // The MapView gets the saved state only once, when it is first found in this view.
        if(mapView == null)
        {
            mapView = (MapView)view.findViewById(ViewResources.mapView);
            mapView.a(bundle);
        }
        // The buttons are looked up in each new view; a subclass may replace directionsButton's
        // listener after this method returns.
        toggleButton = (Button)view.findViewById(ViewResources.toggleButton);
        directionsButton = (Button)view.findViewById(ViewResources.directionsButton);
        toggleButton.setOnClickListener(new MappaRecenterClickListener(this));
        directionsButton.setOnClickListener(new MappaRefreshClickListener(this));
        // Binding here lets the map appear with the first view instead of waiting for onResume.
        initMap();
        return view;
    }

    /**
     * The MapView and its map go with the view, so a view made again (e.g. back from the back
     * stack) finds and binds its own.
     */
    @Override
    public void onDestroyView()
    {
        if(mapView != null)
        {
            mapView.d();
        }
        // map is cleared as well, so initMap fetches the map from the next view's MapView.
        mapView = null;
        map = null;
        super.onDestroyView();
    }

    /**
     * Listeners are removed and a MapView still held is destroyed before super.onDestroy().
     */
    @Override
    public void onDestroy()
    {
        // Both buttons are used without null checks, so onCreateView must have run.
        toggleButton.setOnClickListener(null);
        directionsButton.setOnClickListener(null);
        if(mapView != null)
        {
            mapView.d();
        }
        super.onDestroy();
        // These are cleared after super.onDestroy, so no POI, marker or accuracy object is held
        // once the fragment is destroyed.
        poiRecord = null;
        marker = null;
        poiAccuracy = null;
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if(mapView != null)
        {
            mapView.e();
        }
    }

    @Override
    public void onPause()
    {
        // mapView.c() runs before super.onPause, the reverse of the order used in onResume.
        if(mapView != null)
        {
            mapView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(mapView != null)
        {
            mapView.b();
        }
        // Retries binding when the map was still null at view creation.
        initMap();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        if(mapView != null)
        {
            // The MapView writes its own state into the same bundle that onCreateView later hands
            // to mapView.a.
            mapView.b(bundle);
        }
    }

}
