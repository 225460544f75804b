/*
 * Drives the action mode of the record list's modal multi-choice mode. It inflates the action menu
 * and keeps a subtitle with the checked count. On the delete action it copies the checked records'
 * ids into the fragment's pendingDeleteIds and asks for confirmation, and the fragment's
 * deleteSelected later consumes that queue.
 */
package com.jaldazo.android.NinePOILib;

import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.ArrayList;

final class SdbMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
	private Frag_sdb_frag fragment;

	SdbMultiChoiceListener(Frag_sdb_frag frag) {
		this.fragment = frag;
	}
	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// Checked positions are mapped through the adapter to records. getId is the value
		// queued as the database id. The queue is appended to, not replaced.
		if ( item.getItemId()==IdResources.deleteItemId ) {          				
			SparseBooleanArray checkedItems = fragment.getRecordList().getCheckedItemPositions();
			int pKey;
			StringBuffer itemIds = new StringBuffer("");
			int checkedItemsCount = checkedItems.size();
			
			if ( fragment.pendingDeleteIds == null ) {
				fragment.pendingDeleteIds = new ArrayList();
			}
			
			// The checked-position array can hold false entries for positions that were unchecked,
			// so only true values are taken.
			for (int i = 0; i < checkedItemsCount; i++) {
				if (checkedItems.valueAt(i)) {
					pKey = checkedItems.keyAt(i);
					if (itemIds.length() > 0) {
						itemIds.append(", ");
					}
					//Get item at position pKey
					PoiRecord item2 = (PoiRecord)fragment.getRecordList().getAdapter().getItem(pKey);
					
					int sqliteId = item2.getId();
					fragment.pendingDeleteIds.add(sqliteId);
				}
			}
			
			fragment.showDeleteConfirm(fragment.getActivity());
			// Finishing the action mode clears the list's checks, which is why the ids are copied
			// out first.
			mode.finish();		
		} 
		// Every action item click is reported as handled, including items other than delete.
		return true;

	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = fragment.getActivity().getMenuInflater();
		inflater.inflate(MenuResources.sdbActionMenu, menu);
		mode.setTitle(fragment.getString(StringResources.selectTitle));
		return true;
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
	}

	@Override
	public final void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

		// For example, three checked rows give "3 items selected", and zero clears the subtitle.
		if(fragment.getRecordList().getCheckedItemCount()==0) {
			mode.setSubtitle(null);
		}
		else if(fragment.getRecordList().getCheckedItemCount()==1) {
			mode.setSubtitle("One item selected");
		}
		else {
			mode.setSubtitle(fragment.getRecordList().getCheckedItemCount() + " items selected");
		}	
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}
}
