package com.jaldazo.android.NinePOILib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseBooleanArray;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

/**
 * Single-choice variant. A tap reports the record to the host activity, and there is no
 * multi-choice action mode.
 */
public class Frag_sdb_frag_ph extends Frag_sdb_frag {

	@Override
	public final void setupListView() {
		
        ListView view = getRecordList();

		view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		view.setItemsCanFocus(false);

		// Initiate the listener for click-events
		view.setOnItemClickListener(new SdbPhItemClickListener(this));
	}

	/**
	 * Deletes the database rows of the checked positions directly, with no confirmation and no
	 * file removal. It then toasts their timestamps joined with ", " and reloads the list.
	 */
	@Override
	final void deleteSelected() {
		
		SparseBooleanArray checkedItems = getRecordList().getCheckedItemPositions();
		
		int pKey;
		StringBuffer itemTimes = new StringBuffer("");
		int checkedItemsCount = checkedItems.size();

		for (int i = 0; i < checkedItemsCount; i++) {
			if (checkedItems.valueAt(i)) {

				pKey = checkedItems.keyAt(i);

				if (itemTimes.length() > 0) {
					itemTimes.append(", ");
				}

				//Get item at position pKey
				PoiRecord item = (PoiRecord)getRecordList().getAdapter().getItem(pKey);
				itemTimes.append(item.getAndroidTime());

				int sqliteId = item.getId();	
				database.deleteItem(sqliteId);
			}
		}

		Toast toast = Toast.makeText(getActivity(), itemTimes.toString(), Toast.LENGTH_SHORT);
		toast.show();
		getRecordList().clearChoices();
		refreshList();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		// Runs after super so the list view and its listeners already exist.
		registerForContextMenu(getRecordList());
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		
		FragmentActivity activity = getActivity();
		MenuInflater inflater = activity.getMenuInflater();
		inflater.inflate(MenuResources.phContextMenu, menu);
		
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == IdResources.deleteItemId) {
			// A long press checks nothing, so the pressed row is checked before the delete.
			getRecordList().setItemChecked(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position, true);
			deleteSelected();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
