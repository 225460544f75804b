/*
 * Each call to a() passes fragment.map.a a value that b.a builds from the fragment's defaultZoom.
 */
package com.jaldazo.android.NinePOILib;

import com.google.android.gms.maps.b;

final class MappaCameraIdleListener implements com.google.android.gms.maps.h{

	MappaCameraIdleListener(FragMappaFrag mapFrag) {
		fragment = mapFrag;
	}
	
	private FragMappaFrag fragment;
	
	@Override
	public final void a () {
		fragment.map.a(b.a(fragment.defaultZoom));
	}
}
