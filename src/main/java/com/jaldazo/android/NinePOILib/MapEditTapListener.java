/*
 * Handles a LatLng passed to a() for a FragMapEdit, but only while the fragment has no marker. In
 * that case it stores what fragment.map.a returns for MarkerOptions at the point, sets
 * hasPosition, refreshes the center button and shows the hint. When centerOnLoad is set, it also
 * starts a ReverseGeocodeTask on marker.b().
 */
package com.jaldazo.android.NinePOILib;

import com.google.android.gms.maps.b;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

final class MapEditTapListener implements com.google.android.gms.maps.g{

	MapEditTapListener(FragMapEdit fragMapEdit) {
		fragment = fragMapEdit;
	}
	
	private FragMapEdit fragment;
	
	@Override
	public final void a (LatLng point) {
		if (fragment.marker == null){ // Only one marker allowed
			fragment.marker = fragment.map.a(new MarkerOptions().a(point).a(true));
			fragment.map.b(b.a(fragment.zoomLevel));
			fragment.hasPosition = true;
			fragment.updateCenterButton();
			fragment.showHintToast();
			if (fragment.centerOnLoad) {
					new ReverseGeocodeTask(fragment).execute(new LatLng[] { fragment.marker.b() });
				}
		}
	}
}
