/*
 * Forwards each click to the fragment's centerOnMarker, which is the only action a click takes.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class MappaRefreshClickListener implements View.OnClickListener{

	MappaRefreshClickListener(FragMappaFrag mapFrag) {
		fragment = mapFrag;
	}

	private FragMappaFrag fragment;
	
	@Override
	public final void onClick (View view) {
		fragment.centerOnMarker();
		
	}
}
