/*
 * Map fragment for picking a position. It adds a marker placed at the device's location, camera
 * moves driven by location fixes, and a ReverseGeocodeTask on the marker's point when centring on
 * load is enabled. The host activity must implement RefreshListener and AddressListener; both are
 * cast in onAttach and cleared in onDetach. createMapActivityRecord packs the device location, the
 * marker point and the address text into a MapActivityRecord.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.b;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaldazo.android.NinePOILib.BaseClasses.LocationRequests;
import com.jaldazo.android.NinePOILib.DataChunks.MapActivityRecord;

public class FragMapEdit extends FragMappaFrag
    implements com.google.android.gms.maps.i
{

    /**
     * Zoom used for the first fix and for a dropped marker; it starts at 18.
     */
    float zoomLevel;
    private RefreshListener markerListener;
    /**
     * Read from preferences in onCreateView with a default of true; it gates reverse geocoding in
     * a() and initMap.
     */
    boolean centerOnLoad;
    private Button centerButton;
    /**
     * Counts location fixes that moved the camera; 0 means the next fix is handled as the first.
     */
    private int moveCount;
    /**
     * Starts empty and becomes the record label, with line breaks turned into spaces.
     */
    String addressText;
    AddressListener addressListener;

    public FragMapEdit()
    {
        zoomLevel = 18F;
        moveCount = 0;
        addressText = "";
    }

    /**
     * The hint shows unless the preference is off; it defaults to on.
     */
    final void showHintToast()
    {
        if(prefs.getBoolean(getString(StringResources.prefKeyShowHint), true))
        {
            Toast.makeText(getActivity(), StringResources.markerHint, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This object is passed to map.a in initMap. When centerOnLoad is set, it geocodes the
     * marker's point and then notifies the host through markerListener; marker must be non-null
     * for the geocode step.
     */
    @Override
    public final void a()
    {
        if(centerOnLoad)
        {
            ReverseGeocodeTask reversegeocodetask = new ReverseGeocodeTask(this);
            LatLng alatlng[] = new LatLng[1];
            alatlng[0] = marker.b();
            reversegeocodetask.execute(alatlng);
        }
        if(markerListener != null)
        {
            marker.b();
            markerListener.onRefresh();
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host lacking either interface fails here with a ClassCastException naming the
            // missing listener, instead of failing later on first use.
            markerListener = (RefreshListener)activity;
        }
        catch(ClassCastException classcastexception)
        {
            throw new ClassCastException((new StringBuilder()).append(activity.toString()).append(" must implement OnMarkerMovedListener").toString());
        }
        try
        {
            addressListener = (AddressListener)activity;
            return;
        }
        catch(ClassCastException classcastexception1)
        {
            throw new ClassCastException((new StringBuilder()).append(activity.toString()).append(" must implement OnAddressChangedListener").toString());
        }
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Trace: the first fix, with moveCount at 0, hands map.b an update built from zoomLevel,
        // then one built from the location, and moveCount becomes 1. Later fixes move the camera
        // only while the follow-location preference (default true) holds, each adding 1.
        boolean firstReading = false;
        if(location != null)
        {
            com.google.android.gms.maps.a_2 cameraUpdate = b.a(new LatLng(location.getLatitude(), location.getLongitude()));
            if(moveCount <= 0 && map != null)
            {
                map.b(b.a(zoomLevel));
            }
            boolean followLocation = prefs.getBoolean(getString(StringResources.prefKeyFollowLocation), true);
            if(moveCount <= 0)
            {
                firstReading = true;
            }
            // Both operands are plain booleans, so the non-short-circuit | gives the same result
            // as ||.
            if(followLocation | firstReading)
            {
                if(map != null)
                {
                    map.b(cameraUpdate);
                }
                moveCount = 1 + moveCount;
            }
        }
    }

    @Override
    protected final void initMap()
    {
        // super.initMap() must run first, because it is what sets map.
        super.initMap();
        if(map != null)
        {
            map.a(this);
            map.a(new MapEditTapListener(this));
            // A position restored before the map existed gets its address looked up once the map
            // is ready, if centerOnLoad is on.
            if(hasPosition && position != null && centerOnLoad)
            {
                ReverseGeocodeTask reversegeocodetask = new ReverseGeocodeTask(this);
                LatLng alatlng[] = new LatLng[1];
                alatlng[0] = marker.b();
                reversegeocodetask.execute(alatlng);
            }
        }
    }

    /**
     * Relabels the button from hasPosition; centerButton must already have been set by
     * onCreateView.
     */
    protected final void updateCenterButton()
    {
        if(hasPosition)
        {
            centerButton.setText(StringResources.buttonTextPositionSet);
            return;
        } else
        {
            centerButton.setText(StringResources.buttonTextNoPosition);
            return;
        }
    }

    public final void dropMarkerAtMyLocation()
    {
        if(map != null)
        {
            // Does nothing until the map reports a location.
            Location location = map.a();
            if(location != null)
            {
                LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                map.b(b.a(latlng, zoomLevel));
                MarkerOptions markeroptions = (new MarkerOptions()).a(latlng).a(true);
                // As in setPosition, the old marker's a() is called before the field is replaced,
                // so only one marker is held.
                if(marker != null)
                {
                    marker.a();
                }
                marker = map.a(markeroptions);
                // Marks a position as chosen, then refreshes the button text and shows the hint.
                hasPosition = true;
                updateCenterButton();
                showHintToast();
            }
        }
    }

    protected final MapActivityRecord createMapActivityRecord()
    {
        MapActivityRecord mapactivityrecord = new MapActivityRecord();
        new Bundle();
        // map.a() is called again for each field; without a map or a location, the first
        // coordinates and the accuracy are left unset.
        if(map != null && map.a() != null)
        {
            mapactivityrecord.setFirstLatitude(Double.valueOf(map.a().getLatitude()));
            mapactivityrecord.setFirstLongitude(Double.valueOf(map.a().getLongitude()));
            mapactivityrecord.setAccuracy(Float.valueOf(map.a().getAccuracy()));
        }
        if(marker != null)
        {
            LatLng latlng = marker.b();
            mapactivityrecord.setSecondLatitude(Double.valueOf(latlng.latitude));
            mapactivityrecord.setSecondLongitude(Double.valueOf(latlng.longitude));
            String s = addressText;
            String s1;
            // For example, "12 Main St", a line separator and "Springfield" become "12 Main St
            // Springfield"; null or empty text gives "".
            if(!TextUtils.isEmpty(s))
            {
                s1 = s.replace(System.getProperty("line.separator"), " ");
            } else
            {
                s1 = "";
            }
            mapactivityrecord.setLabel(s1);
        } else
        {
            // With no marker, the second point is 0.0, 0.0 and no label is set.
            mapactivityrecord.setSecondLatitude(Double.valueOf(0.0D));
            mapactivityrecord.setSecondLongitude(Double.valueOf(0.0D));
        }
        return mapactivityrecord;
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = super.onCreateView(layoutinflater, viewgroup, bundle);
        // Replaces the balanced request set by the superclass, so this fragment asks for high
        // accuracy.
        locationRequest = LocationRequests.highAccuracyDefaultRequest;
        // directionsButton is only set inside super.onCreateView, so it must be read after that
        // call; the listener the superclass gave it is replaced just below.
        centerButton = directionsButton;
        centerOnLoad = prefs.getBoolean(getString(StringResources.prefKeyCenterOnLoad), true);
        centerButton.setOnClickListener(new MapEditToggleClickListener(this));
        updateCenterButton();
        return view;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropping the host references on detach keeps the fragment from holding the old activity.
        addressListener = null;
        markerListener = null;
    }
}
