package com.jaldazo.android.NinePOILib;

import android.view.View;
import android.widget.AdapterView;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

final class ItemClickListener implements AdapterView.OnItemClickListener {

		private Frag_sdb_frag fragment;
		ItemClickListener(Frag_sdb_frag f){
			fragment = f;
		}
		
		@Override
		public final void onItemClick(final AdapterView<?> parent,
				final View view, final int position, final long id) {
			// Assumes every adapter item is a PoiRecord. The record's database id, not the row id,
			// becomes the selected id passed on.
			PoiRecord record = (PoiRecord) this.fragment.listAdapter.getItem(position);
			this.fragment.selectedId = record.getId();
			this.fragment.listener.onSdbItemClick((int) this.fragment.selectedId);
		}
	}
