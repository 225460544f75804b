/*
 * Base fragment that lazily creates one location client in onResume and registers itself with it
 * as the callback for all three interfaces it implements. Each resume calls the client's a() and
 * each pause calls b(). The final b_() callback hands the protected locationRequest, which
 * subclasses may replace, to the client together with this fragment. onLocationChanged is empty
 * here, so subclasses override it to act on each Location.
 */
package com.jaldazo.android.NinePOILib.BaseClasses;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.c;
import com.google.android.gms.common.d;
import com.google.android.gms.location.LocationRequest;

public class FragLocationBase extends Fragment implements c, d, com.google.android.gms.location.d {
	
	private com.google.android.gms.location.c locationClient;
	protected LocationRequest locationRequest = LocationRequests.highAccuracyDefaultRequest;
	
	@Override
	public void onLocationChanged(Location loc){
	}
	
	// request location updates once the location client has connected
	@Override
	public final void b_(){
		locationClient.a(locationRequest, this);
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// Returning null leaves the fragment without a view of its own unless a subclass overrides
		// this.
		return null;
	}

	@Override
	public void onPause() {
		super.onPause();
		
		if (locationClient != null) {
			locationClient.b();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Created once, from the application context rather than the activity, and then reused
		// across pause and resume cycles.
		if (locationClient == null) locationClient =
			new com.google.android.gms.location.c(getActivity().getApplicationContext(), this, this);
		
		if (locationClient != null) locationClient.a();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	
}
