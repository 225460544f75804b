package com.jaldazo.android.NinePOILib.BaseClasses;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.c;
import com.google.android.gms.common.d;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOILib.Dialogs.HelpDialog;
import com.jaldazo.android.NinePOILib.DataChunks.PoiLatLngAcc;

public class LocatedActivity extends AppCompatActivity implements c, d, com.google.android.gms.location.d {
	
	private com.google.android.gms.location.c locationClient;
	/**
	 * Starts with the shared 15 s high-accuracy preset. A subclass may assign another request
	 * before the client connects.
	 */
	protected LocationRequest locationRequest = LocationRequests.highAccuracyDefaultRequest;
	protected PoiLatLngAcc currentLatLng;
	
	/*
	 * This is called back when location is changed. Subclasses may override it.
	 */
	@Override
	public void onLocationChanged(final Location loc) {
		Double lng = loc.getLongitude();
		Double lat = loc.getLatitude();
		// onDestroy nulls the holder, so it is recreated here before the latest position and
		// accuracy are stored.
		if (this.currentLatLng == null) this.currentLatLng = new PoiLatLngAcc();
		this.currentLatLng.setLatLng(new LatLng(lat, lng));
		this.currentLatLng.setAccuracy(Float.valueOf(loc.getAccuracy()));
	}

	/*
	 * Called back when the location client has connected.
	 */
	@Override
	public final void b_() {
		// Make a location request when loc services are connected
		this.locationClient.a(locationRequest, this);
	}
	
	public final void showHelpDialog() {
		HelpDialog helpDlg = new HelpDialog(this);
		helpDlg.setTitle("Help contents");
		helpDlg.show();
	}
	
	/*
	 * These methods are built in to Activity
	 */
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set at creation, so currentLatLng stays non-null until onDestroy clears it.
		this.currentLatLng = new PoiLatLngAcc();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (this.locationClient != null){
			// The casts pick between the two single-argument overloads, since this object
			// implements both c and d.
			this.locationClient.a((c) this);
			this.locationClient.a((d) this);
		}
		this.currentLatLng = null;
		// Cleared so that a later onResume would build a fresh client.
		this.locationClient = null;
	}
	
	@Override
	protected void onPause() {
		// Disconnect from Location services
		super.onPause();
		if (locationClient != null) locationClient.b(); 
		
	}
	
	@Override
	protected void onResume() {
		// Connect to Location services
		super.onResume();
		// Created once, on the application context, and reused across pause/resume cycles.
		if (locationClient == null) locationClient =
				new com.google.android.gms.location.c(getApplicationContext(), this, this);
		
		locationClient.a();
		// show an error dialog when Google Play services is not available
		int resultCode =
			com.google.android.gms.common.f.a(getBaseContext());
		// Any nonzero result shows the dialog; zero shows nothing.
		if (resultCode != 0) com.google.android.gms.common.f.a(resultCode, this, 10).show();
	}

	
	
	


}
