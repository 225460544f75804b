/*
 * Shows stored POI records from ItemReportDatabase in a list that the album spinner can filter by
 * type and the sort spinner can order. Both spinner choices and the filter flag are kept in shared
 * preferences. onCreateView binds the views, preferences and database, and onActivityCreated fills
 * the spinners, restores saved choices, attaches listeners and loads the list, so the views and
 * database must exist before any refresh. Each reload clears and refills the records list behind
 * listAdapter, computing distances from the last location before sorting. Deleting takes two
 * steps: ids are queued in pendingDeleteIds, then deleteSelected removes each record's files,
 * media entries and row.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOILib.BaseClasses.NineFragmentBase;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.Dialogs.HelpDialog;
import com.jaldazo.android.NinePOILib.Dialogs.SpaceWarningDialog;
import com.jaldazo.android.NinePOILib.adapter.ChunkListAdapter;
import com.jaldazo.android.NinePOILib.storage2.FileUtils;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Frag_sdb_frag extends NineFragmentBase {

	// ---------------------------------------------------------------------------
	// Custom listener interface
	// ---------------------------------------------------------------------------
	OnSdbListItemClickListener listener;

	protected ChunkListAdapter listAdapter;

	protected Spinner albumSpinner;
	protected Spinner sortSpinner;
	protected CheckBox filterCheckBox;
	
	/**
	 * Database ids, boxed as Integer, queued by the multi-choice delete action and consumed by
	 * deleteSelected, which empties it. It stays null until the first queue, and
	 * onOptionsItemSelected takes null to mean nothing was selected.
	 */
	ArrayList pendingDeleteIds;	
	/**
	 * Set to the tapped record's id by the subclass's single-choice click listener.
	 */
	long selectedId;
	
	// ---------------------------------------------------------------------------
	// Data members
	// ---------------------------------------------------------------------------
	private ListView recordList;
	/**
	 * The list handed to listAdapter in onActivityCreated. Reloads clear and refill it in place
	 * and then notify the adapter.
	 */
	private ArrayList records = new ArrayList();
	private TextView storageUsedText;
	private TextView actionView;
	/**
	 * Origin for distance sorting. Both stay 0.0 until updateLocation receives a non-null
	 * location.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
	/**
	 * Records whose id equals this value are left out of the list. At -1 every record is
	 * kept.
	 */
	private long ignoredId = -1;

	// ---------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------

	// Delete old files from cache
	private static int pruneOldFiles(File folder, int days) {
		// Counts only files that were actually removed, so a non-empty subdirectory that fails
		// delete is not counted.
		int count = 0;
		if (folder != null && folder.isDirectory()) {
			try {
				for (File f : folder.listFiles()) {
					// The cutoff is now minus days in milliseconds. For days 7 that is 7*86400000
					// = 604,800,000 ms, so anything last modified over a week ago is removed. The
					// long literal keeps the product in long arithmetic; in int it would overflow
					// from 25 days on.
					if (f.lastModified() < (new Date().getTime()-(days*86400000L))) {
						if (f.delete()) {
							count++;
						}
					}
				}

			} catch (Exception e) {
				// A failure partway through is only logged, and the count of files deleted so far
				// is still returned.
				Log.e("NINE", String.format("Failed to clean the cache, error %s", e.getMessage()));
			}
		}
		return count;
	}

	private void loadRecords(ItemReportDatabase dbHelper, String sortBy) {
		//populate the list from database
		dbHelper.getItemCount();
		records.clear();

		List list = dbHelper.getAllItems();
		
		LatLng latlong = new LatLng(latitude, longitude);
		// Distances are filled in before sorting, so the nearest and furthest orders are measured
		// from the current latitude and longitude.
		PhotoUtils.updateDistances(list, latlong);
		
		sortRecords(list, sortBy);
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			PoiRecord element = (PoiRecord) iter.next();
			// Runs after sorting and drops the record whose id equals ignoredId, so that record
			// never reaches the adapter.
			if ( element.getId() != ignoredId ) {
				records.add(element);
			} 
		}
	}

	private void deleteMediaFile(String filePath) {
		ContentResolver cr = getActivity().getContentResolver();
		if (cr != null) {
			// Removes MediaStore image rows whose _data column equals the path, taking the file's
			// entry out of the shared media index.
			cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{filePath});
		}
	}
	
	private void sortRecords(List list, String criteria) {

		// Matching ignores case, so "Nearest" picks the distance sort. Oldest, nearest and worse
		// sort ascending, while newest, furthest and best sort descending. Any other value,
		// including the empty string refreshList passes when no sort is selected, leaves the list
		// in database order.
		if (criteria.toLowerCase().equals("oldest")) {
			sortByDate(list, false);
		} else if (criteria.toLowerCase().equals("newest")) {
			sortByDate(list, true);
		} else if (criteria.toLowerCase().equals("nearest")) {
			sortByDistance(list, false);
		} else if (criteria.toLowerCase().equals("furthest")) {
			sortByDistance(list, true);
		} else if (criteria.toLowerCase().equals("best")) {
			sortByRating(list, true);
		} else if (criteria.toLowerCase().equals("worse")) {
			sortByRating(list, false);
		}

	}

	private void sortByDate(List list, boolean descending) {
		Collections.sort(list, new SdbDateComparator(this, descending));
	}

	private void sortByDistance(List list, boolean descending) {

		if (list.isEmpty()) {
			return;
		}

		Collections.sort(list, new SdbDistanceComparator(this, descending));
	}

	private void sortByRating(List list, boolean descending) {

		if (list.isEmpty()) {
			return;
		}

		Collections.sort(list, new SdbRatingComparator(this, descending));
	}

	/**
	 * Removes files older than maxAgeDays from the external files dir and refreshes the storage
	 * label. When that dir is unavailable it returns 0 and changes nothing.
	 */
	public final int pruneCache(int maxAgeDays) {

		int count = 0;

		if (getActivity().getExternalFilesDir(null) != null) {
			// We have external storage, so delete old files from cache
			count = pruneOldFiles(getActivity().getExternalFilesDir(null), maxAgeDays);
			updateStorageLabel();
			Log.i("NINE", String.format("File pruning completed, %d files deleted", count));
		}
		
		return count;
	}
	
	public void setupListView() {
		
		// In modal multi-choice mode a long press starts an action mode driven by
		// SdbMultiChoiceListener, while plain taps go to ItemClickListener. Frag_sdb_frag_ph
		// overrides this method with single choice.
		recordList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		recordList.setMultiChoiceModeListener(new SdbMultiChoiceListener(this));
		recordList.setItemsCanFocus(false);

		// Initiate the listener for click-events
		recordList.setOnItemClickListener(new ItemClickListener(this));
	}
	
    /**
     * Asks to confirm deletion of the ids already queued in pendingDeleteIds. show returns at
     * once, so the answer arrives later through ConfirmClickListener or CancelClickListener.
     */
    final void showDeleteConfirm(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(StringResources.confirmTitle));
		builder.setMessage(context.getString(StringResources.confirmMessage));
		builder.setIcon(DrawableResources.deleteIcon);
		DialogInterface.OnClickListener yesButtonListener = new ConfirmClickListener(this);
    	DialogInterface.OnClickListener noButtonListener = new CancelClickListener(this);
		builder.setPositiveButton(context.getString(StringResources.yesLabel), yesButtonListener);
		builder.setNegativeButton(context.getString(StringResources.noLabel), noButtonListener);
		builder.show();
    }
    
    final void showClearAllDialog(Context context, int days) {

		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(StringResources.clearAllTitle);
		alert.setMessage(StringResources.clearAllMessage);
		alert.setIcon(DrawableResources.clearIcon);

		// 'Yes' button
		alert.setPositiveButton("Yes",
				new CountToastListener(this, 0));

		// 'No' button...
		alert.setNegativeButton("NO", new DismissDialogListener(this));

		alert.show();
		
	}
    /**
     * @param location The location used for distance sorting
     */
    public final void updateLocation(Location location) {
		// A null location keeps the previous coordinates and skips the reload.
		if (location != null) {
			
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			
			// update list so that it uses distances
			refreshList();
		}
    }

	
	/**
	 * Shows the size of the external files dir in units of 1,000,000 bytes. For example,
	 * 12,500,000 bytes shows "Storage Used is 12.5M" in the high colour, since it exceeds 10.
	 */
	final void updateStorageLabel() {

		Long size = FileUtils.getFolderSize(getActivity().getExternalFilesDir(null));
		
		float usedSpaceMb = ((float)size) / 1000000;
		
		if (usedSpaceMb > 10.0F) {
			storageUsedText.setTextColor(getActivity().getResources().getColor(ColorResources.storageHighColor));
		} else {
			storageUsedText.setTextColor(getActivity().getResources().getColor(ColorResources.storageNormalColor));
		}

		storageUsedText.setText("Storage Used is " + String.format("%.1f", usedSpaceMb) + "M");
	}

	public final void refreshList() {

		
		// The filtered path queries only rows of the selected album type, passing the empty string
		// when nothing is selected. The unfiltered path goes through loadRecords. Both paths apply
		// the same distance update, sort and ignoredId filter.
		boolean filtered = filterCheckBox.isChecked();

		String sortValue = "";

		if (sortSpinner.getSelectedItem() != null) {
			sortValue = sortSpinner.getSelectedItem().toString();
		}

		String albumValue = "";
		
		if (filtered) {

			if (albumSpinner.getSelectedItem() != null) {
				albumValue = albumSpinner.getSelectedItem().toString();
			}

			// Turning filtering on also enables and shows the album spinner here. setFilterEnabled
			// and onActivityCreated set its enabled state separately.
			albumSpinner.setEnabled(true);
			albumSpinner.setVisibility(View.VISIBLE);
			ItemReportDatabase dbHelper = database;
			if (filterCheckBox.isChecked()) {
				
				//populate the list from database
				dbHelper.getItemCount();
				records.clear();

				List list = dbHelper.getItemsByType(albumValue);	

				LatLng latlong = new LatLng(latitude, longitude);
				PhotoUtils.updateDistances(list, latlong);
				
				sortRecords(list, sortValue);
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					PoiRecord element = (PoiRecord) iter.next();
					if ( element.getId() != ignoredId ) {
						records.add(element);
					}
				}
			}


			
		} else {
			loadRecords(database, sortValue);
		}
		// Runs on both paths so the adapter redraws from the refilled records list.
		listAdapter.notifyDataSetChanged();
	}
    
    void deleteSelected() {

    	// Returns without reloading the list when nothing is queued.
    	if (pendingDeleteIds == null || pendingDeleteIds.isEmpty()) {
    		return;
    	}

		for (Iterator iter = pendingDeleteIds.iterator(); iter.hasNext();) {
			int id = ((Integer) iter.next()).intValue();
			// A null database or an id of -1 skips that entry, but the queue is still cleared
			// afterwards.
			if (database != null && id != -1) {
				
				// The record is read before its row is deleted because the photo and CSV paths
				// come from it.
				PoiRecord deleted = database.getItem(id);
				String whatPath = deleted.getPhotoWhatPath();
				String wherePath = deleted.getPhotoWherePath();
				
				FileUtils.deleteFile(whatPath);
				FileUtils.deleteFile(wherePath);
				
				deleteMediaFile(whatPath);
				deleteMediaFile(wherePath);

				File dir = getActivity().getExternalFilesDir(null);
				// The CSV path is stored relative to the external files dir and resolved against
				// it. An empty path means there is no CSV file to remove.
				if (!TextUtils.isEmpty(deleted.getDbCsvFilePath())) {
					File csvFile = new File(dir, deleted.getDbCsvFilePath());
					FileUtils.deleteFile(csvFile.getAbsolutePath());
				}
				
				database.deleteItem(id);
			}
		}

		// Clears the queue but keeps the list object, so the next delete action appends to an
		// empty queue.
		pendingDeleteIds.clear();
		refreshList();
	}
    
	public final ListView getRecordList() {
		return recordList;
	}

	// Enables the album filter and stores the choice in the preferences
	void setFilterEnabled(boolean isEnabled) {
		albumSpinner.setEnabled(isEnabled);
		// commit writes synchronously, so the flag is saved before the list reloads.
		// onActivityCreated reads this key back on start.
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean(getString(StringResources.filterPrefKey), isEnabled);
		edit.commit();

		refreshList();
	}

   @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		SharedPreferences defaultValues = preferences;
		
		// Empty defaults mean no saved choice, which later selects position 0.
		String savedAlbum = defaultValues.getString(getString(StringResources.albumPrefKey), "");
		String savedSort = defaultValues.getString(getString(StringResources.sortPrefKey), "");

		setupListView();

		// The adapter is built over records, the same list that every reload refills.
		listAdapter = new ChunkListAdapter(getActivity(), records);
		recordList.setAdapter(listAdapter);
		
		ArrayList typeArray = database.getItemTypes();
		
		// With no item types in the database the album spinner gets no adapter, and the restore
		// step below skips it.
		if (!typeArray.isEmpty()) {
			// Sorting ignores case, so "beach" comes before "Bridge" instead of after every
			// upper-case name.
			Collections.sort(typeArray, new CaseInsensitiveComparator(this));
	
			// create an adapter to describe how the simple list items are mapped onto the spinner
			ArrayAdapter adapter = new ArrayAdapter(getActivity(), LayoutResources.spinnerItem, typeArray);
			adapter.setDropDownViewResource(LayoutResources.spinnerDropdown);
			albumSpinner.setAdapter(adapter);
		}
		
		String[] sortArray = getResources().getStringArray(ArrayResources.sortOptions);
		List sortList = new ArrayList(Arrays.asList(sortArray));
		

		if (!sortList.isEmpty()) {
			// create an adapter to describe how the simple list items are mapped onto the spinner
			ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), LayoutResources.spinnerItem, sortList);
			adapter2.setDropDownViewResource(LayoutResources.spinnerDropdown);
			sortSpinner.setAdapter(adapter2);
		}

		// Restores the saved album. getPosition looks it up in the adapter, and a missing or
		// unsaved value (position -1) falls back to the first entry.
		ArrayAdapter testAdapter = (ArrayAdapter) albumSpinner.getAdapter();
		if (testAdapter != null) {
			int spinnerPosition = -1;
			
			if (!TextUtils.isEmpty(savedAlbum)) {
				spinnerPosition = testAdapter.getPosition(savedAlbum);
			}
			
			if (spinnerPosition >= 0) {
			    albumSpinner.setSelection(spinnerPosition);
			} else {
			    albumSpinner.setSelection(0);
			}
		}

		// Same restore, applied to the sort spinner.
		testAdapter = (ArrayAdapter) sortSpinner.getAdapter();
		if (testAdapter != null) {
			int spinnerPosition = -1;
			
			if (!TextUtils.isEmpty(savedSort)) {
				spinnerPosition = testAdapter.getPosition(savedSort);
			}
			
			if (spinnerPosition >= 0) {
			    sortSpinner.setSelection(spinnerPosition);
			} else {
			    sortSpinner.setSelection(0);
			}
		}

		// Listeners are attached before the checkbox is restored. If the saved flag differs from
		// the current state, setChecked below reaches SdbCheckedChangeListener, which saves the
		// flag again and reloads the list.
		actionView.setOnClickListener(new CheckToggleListener(this));
		filterCheckBox.setOnCheckedChangeListener(new SdbCheckedChangeListener(this));

		albumSpinner.setOnItemSelectedListener(new FaultTypeSelectListener(this));
		sortSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
		
		// This first load runs while the checkbox is still in its layout state, so it can take the
		// unfiltered path.
		refreshList();
		
		updateStorageLabel();
		
		boolean savedFilter = defaultValues.getBoolean(getString(StringResources.filterPrefKey), false);
		filterCheckBox.setChecked(savedFilter);

		// The spinner's enabled state follows the restored flag even when setChecked raised no
		// change event.
		if (filterCheckBox.isChecked()) {
			albumSpinner.setEnabled(true);
		} else {
			albumSpinner.setEnabled(false);
		}
		
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host must implement OnSdbListItemClickListener, or attaching fails with a
			// ClassCastException that names the activity.
			listener = (OnSdbListItemClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSdbListItemClickListener");
		}
	}

	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// Needed for the fragment's onCreateOptionsMenu to be called and its menu items to appear.
		setHasOptionsMenu(true); 
	} 
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		super.onCreateOptionsMenu(menu, inflater);		
		inflater.inflate(MenuResources.sdbOptionsMenu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(LayoutResources.sdbFragment, container, false);
		
		// preferences and database are created here because onActivityCreated and refreshList read
		// them, and onCreateView runs first.
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());		
		
		albumSpinner = (Spinner)view.findViewById(IdResources.albumSpinnerId); 
		sortSpinner = (Spinner)view.findViewById(IdResources.sortSpinnerId); 
		storageUsedText = (TextView) view.findViewById(IdResources.storageTextId);

		// Stays disabled until onActivityCreated restores the filter flag.
		albumSpinner.setEnabled(false);

		actionView = (TextView) view.findViewById(IdResources.actionViewId);
		recordList = (ListView) view.findViewById(IdResources.listViewId);
		database = new ItemReportDatabase(getActivity());
		filterCheckBox = (CheckBox) view.findViewById(IdResources.filterCheckBoxId);

		float freeSpaceMb = FileUtils.getFreeSpaceMb(getActivity().getExternalFilesDir(null));
		// When free space in the external files dir is below FileUtils.defaultSize, a
		// SpaceWarningDialog is shown with the measured value under "free_space".
		if ( freeSpaceMb < FileUtils.defaultSize ) {
			DialogFragment spaceWarningDlg = new SpaceWarningDialog();
			Bundle args = new Bundle();
			args.putFloat("free_space", freeSpaceMb);
			spaceWarningDlg.setArguments(args);
			spaceWarningDlg.show(getActivity().getSupportFragmentManager(), "SpaceWarning");
		}
		
		setupListView();
		
		return view;
	}
	
	@Override
	public void onDestroy() {

		super.onDestroy();

		listAdapter = null;
		records = null;

		listener = null;

		filterCheckBox.setOnCheckedChangeListener(null);
		sortSpinner.setOnItemSelectedListener(null);
		recordList.setOnItemClickListener(null);
		
		// setMultiChoiceModeListener exists only from Honeycomb (API 11) on, hence the version
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			recordList.setMultiChoiceModeListener(null);
		}
		
		recordList.setOnItemSelectedListener(null);
		albumSpinner.setOnItemSelectedListener(null);
		
	}

	@Override
	public void onDetach() {
		super.onDetach();

		listener = null;

		// The null checks matter because onDestroy may already have set records to null.
		if (records != null) {
			records.clear();
			records = null;
		}

		if (pendingDeleteIds != null) {
			pendingDeleteIds.clear();
			pendingDeleteIds = null;
		}

		listAdapter = null;
	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId()==IdResources.helpItemId) {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				HelpDialog helpDlg = new HelpDialog(activity);
				helpDlg.setTitle("Help contents");
				helpDlg.show();
			}
		} else if (item.getItemId()==IdResources.deleteItemId) {
			// A null queue means no multi-choice delete has run yet, so a toast is shown instead
			// of the dialog. An empty but non-null queue still opens the confirmation.
			if(pendingDeleteIds==null) {
				Toast.makeText(getActivity(), StringResources.noItemsMessage, Toast.LENGTH_LONG).show();
			}
			else {
				showDeleteConfirm(getActivity());
			}
		} else if(item.getItemId()==IdResources.clearItemId) {
			showClearAllDialog(getActivity(), 0);
			// show returns before the user answers, so this update reflects storage as it was
			// before any clearing.
			updateStorageLabel();
		}
		// Every item falls through to super, so the return value comes from the base class.
		return super.onOptionsItemSelected(item);
	}

}
