/*
 * Forwards each click to the fragment's toggleMapType, which is the only action a click takes.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class MappaRecenterClickListener implements View.OnClickListener{

	MappaRecenterClickListener(FragMappaFrag mapFrag) {
		fragment = mapFrag;
	}

	private FragMappaFrag fragment;
	
	@Override
	public final void onClick (View view) {
		fragment.toggleMapType();
	}
}
