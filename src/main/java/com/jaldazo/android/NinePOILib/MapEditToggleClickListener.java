package com.jaldazo.android.NinePOILib;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Removes the current marker if there is one. Otherwise it centres on the device.
 */
final class MapEditToggleClickListener implements View.OnClickListener{

	MapEditToggleClickListener(FragMapEdit fragMapEdit) {
		fragment = fragMapEdit;
	}

	private FragMapEdit fragment;
	
	@Override
	public final void onClick (View view) {
		if(fragment.map != null){
			if(fragment.marker != null){
				fragment.marker.a(); // remove current marker
				fragment.hasPosition = false;
				fragment.marker= null;
				// The removed pin's address goes with it, so it cannot label the next pin; the
				// host is told as after a lookup.
				fragment.addressText = "";
				if (fragment.addressListener != null) {
					fragment.addressListener.onAddressFound();
				}
				
			} else {
				// hasPosition is set there only when a pin was dropped.
				fragment.dropMarkerAtMyLocation();
				if (fragment.centerOnLoad){
					// This is checked again because only a marker that exists after dropMarkerAtMyLocation
					// can be looked up.
					if (fragment.marker != null) {
						new ReverseGeocodeTask(fragment).execute(new LatLng[] { fragment.marker.b() });
					}
				}
			}
			// Runs after both branches so the label reflects the new marker state.
			fragment.updateCenterButton();
		}
	}
}
