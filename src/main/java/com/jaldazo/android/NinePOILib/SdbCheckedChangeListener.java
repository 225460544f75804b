/*
 * Forwards each change of the filter checkbox to the fragment's setFilterEnabled, which saves the
 * choice and reloads the list.
 */
package com.jaldazo.android.NinePOILib;

import android.widget.CompoundButton;

final class SdbCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	private Frag_sdb_frag frag;

	SdbCheckedChangeListener(Frag_sdb_frag frag) {
		this.frag = frag;
	}
	
    @Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		frag.setFilterEnabled(isChecked);
	}
}
