package com.jaldazo.android.NinePOILib;

import android.view.View;
import android.widget.AdapterView;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

/**
 * Stores the tapped record's id as selectedId and passes that value, not the list position,
 * to the host.
 */
final class SdbPhItemClickListener implements AdapterView.OnItemClickListener {
	private Frag_sdb_frag_ph fragmentPh;
	
	SdbPhItemClickListener(Frag_sdb_frag_ph frag_ph) {
		this.fragmentPh = frag_ph;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3)
	{
		//Get item at position
		PoiRecord pr = (PoiRecord)fragmentPh.listAdapter.getItem(position);
		int id = pr.getId();
		fragmentPh.selectedId = id;
		fragmentPh.listener.onSdbItemClick(id);	
	}
}
