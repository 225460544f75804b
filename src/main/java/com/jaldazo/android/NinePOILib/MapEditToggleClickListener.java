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
				// The lookup is started before the marker is removed, because the marker reference
				// is cleared just below.
				new ReverseGeocodeTask(fragment).execute(new LatLng[] { fragment.marker.b() });
				fragment.marker.a(); // remove current marker
				fragment.hasPosition = false;
				fragment.marker= null;
				
			} else {
				fragment.dropMarkerAtMyLocation();
				fragment.hasPosition = true;
				if (fragment.centerOnLoad){
					// This is checked again because only a marker that exists after centerOnDevice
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
