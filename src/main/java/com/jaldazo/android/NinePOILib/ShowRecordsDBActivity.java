/*
 * Lists stored records through Frag_sdb_frag. When the map, record-view and photo fragments are
 * all in the layout (dual pane), it shows the picked record beside the list and offers edit,
 * export, directions and clear actions for it. In single pane a list click opens
 * ViewOldReportActivity instead. recordId links these steps: list clicks set it, the
 * SDB_CURRENT_REC_ID state key keeps it across restarts, and -1 means nothing is selected.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.jaldazo.android.NinePOILib.BaseClasses.LocatedActivity;
import com.jaldazo.android.NinePOILib.BaseClasses.LocationRequests;
import com.jaldazo.android.NinePOILib.BathamData.ExportDataActivity;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.ArrayList;

public class ShowRecordsDBActivity extends LocatedActivity implements
		OnSdbListItemClickListener, LocationReceiver, PositionCallback {

	/**
	 * -1 means no record is selected; the record menu and its actions need a real id.
	 */
	private long recordId = -1;
	/**
	 * Decided once in onCreate from the fragments the current layout contains.
	 */
	private boolean dualPane = false;
	
	private FragRecordPhoto photoFragment;
	private FragPoiRecordView poiFragment;
	private Frag_sdb_frag sdbFragment;
	private FragMappaFrag mapFragment;
	private SharedPreferences prefs;
	
	private void showRecord(PoiRecord recordToShow) {
		// The menu is invalidated so that onCreateOptionsMenu runs again and can add the record
		// menu now that a record is chosen.
		invalidateOptionsMenu();
		LinearLayout infoLayout = (LinearLayout) findViewById(ViewResources.infoLayout);
		LinearLayout photoLayout = (LinearLayout) findViewById(ViewResources.infoPhotoLayout);
		// In dual pane these panels start INVISIBLE and are revealed here when the first record is
		// shown.
		if(infoLayout != null) {
			infoLayout.setVisibility(View.VISIBLE);
		}
		if(photoLayout != null) {
			photoLayout.setVisibility(View.VISIBLE);
		}
		if (mapFragment != null && mapFragment.isInLayout()) {
			// Each fragment is given its own new PoiRecord built from recordToShow, not the shared
			// instance.
			mapFragment.loadPoi(new PoiRecord(recordToShow));
		}
		if(poiFragment != null && poiFragment.isInLayout()) {
			// A short-lived database helper is opened only to read the category list and is closed
			// right away.
			ItemReportDatabase db = new ItemReportDatabase(this);
			ArrayList<String> cats = db.getItemTypes();
			db.close();
			poiFragment.showRecord(new PoiRecord(recordToShow), false, cats);
		}
		if (photoFragment != null && photoFragment.isInLayout()) {
			photoFragment.setRecord(new PoiRecord(recordToShow));
		}
	}
	
	private void closeWithResult(int result) {
		Bundle recordBundle = new Bundle();
        recordBundle.putInt("DB_RECORD_INT", -1);
        Intent resultData = new Intent();
        resultData.putExtras(recordBundle);
		setResult(Activity.RESULT_OK, resultData);
    	finish();
    	// The transition is overridden right after finish so the screen slides back to the left,
    	// the reverse of the animation used when the report screen opens.
    	overridePendingTransition(AttrResources.slideInLeft, AttrResources.slideOutRight);
	}
	
	@Override
	public final void onLocationChanged(Location currentLocation) {
		super.onLocationChanged(currentLocation);
		// Location fixes reach only the list fragment, after the base class has handled them.
		if(sdbFragment != null && sdbFragment.isInLayout()) {
			sdbFragment.updateLocation(currentLocation);	
		}
	}
	
	@Override
	//implements sdb list clicker
	public final void onSdbItemClick(int id) {
		// The record's database id is kept for loading and for the menu actions.
		recordId = id;
		// In single pane the record opens in its own screen. FLAG_ACTIVITY_CLEAR_TOP closes
		// anything above an already running ViewOldReportActivity instead of stacking a second
		// one, and request code 1 makes onActivityResult refresh the list on return.
		if (!dualPane) {
			Intent intent = new Intent(this, ViewOldReportActivity.class);
			// The id is sent as an int extra; ViewOldReportActivity reads it back with getInt.
			intent.putExtra("DB_RECORD_INT", id);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 1);
			overridePendingTransition(AttrResources.slideInRight, AttrResources.slideOutLeft);
		} else {
			//show details in two panel view.
			ItemReportDatabase db = new ItemReportDatabase(this);
			PoiRecord recordToShow = db.getItem(id);
			db.close();
			// If getItem gives null, the panes stay as they were.
			if(recordToShow != null) {
				showRecord(new PoiRecord(recordToShow));
			}
		}
	}
	
	@Override
	public final void onPositionChanged(int ignore) {
		
	}
	
	@Override
	public final void updateLocation(Location currentLocation) {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
			// Request 4 is the zoom editor from the edit menu item. On OK in two-pane mode the
			// selected record is reloaded to show the edits; then, as on a return from the report
			// screen (request 1, where the record may have been edited), the list is refreshed.
			case 4: //returned from the zoom editor
				if(resultCode == Activity.RESULT_OK) {
					if(dualPane && recordId != -1) {
						ItemReportDatabase db = new ItemReportDatabase(this);
						PoiRecord recordToShow = db.getItem(recordId);
						db.close();
						if(recordToShow != null) {
							showRecord(new PoiRecord(recordToShow));
						}
					}
				}
			case 1: //returned from the report screen
				if(sdbFragment != null && sdbFragment.isInLayout()) {
					sdbFragment.refreshList();
				}
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		closeWithResult(Activity.RESULT_OK);
		finish();
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// locationRequest is assigned before super.onCreate so it is already set when the base
		// class's onCreate runs.
		locationRequest = LocationRequests.balancedSlowRequest;
		super.onCreate(savedInstanceState);
		// The saved selection is read here because the dual-pane setup below needs recordId, and
		// onRestoreInstanceState only runs after onCreate.
		if(savedInstanceState != null) {
			if(savedInstanceState.containsKey("SDB_CURRENT_REC_ID")) {
				recordId = savedInstanceState.getLong("SDB_CURRENT_REC_ID");
			}
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(LayoutResources.showRecordsDbActivity);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			if(extras.containsKey("SDBLocationLat")) {
				extras.getDouble("SDBLocationLat");
			}
			if(extras.containsKey("SDBLocationLng")) {
				extras.getDouble("SDBLocationLng");
			}
			if(extras.containsKey("SDB_RECORDID")) {
				extras.getLong("SDB_RECORDID");
			}
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		mapFragment = (FragMappaFrag) getSupportFragmentManager().findFragmentById(ViewResources.sdbMapFragment);
		poiFragment = (FragPoiRecordView) getSupportFragmentManager().findFragmentById(ViewResources.sdbRecordViewFragment);
		photoFragment = (FragRecordPhoto) getSupportFragmentManager().findFragmentById(ViewResources.sdbPhotoFragment);
		sdbFragment = (Frag_sdb_frag) getSupportFragmentManager().findFragmentById(ViewResources.sdbListFragment);

		// Dual pane needs all three detail fragments; a layout missing any one of them uses the
		// single-pane flow.
		dualPane = (mapFragment != null && mapFragment.isInLayout() &&
				poiFragment != null && poiFragment.isInLayout() &&
				photoFragment != null && photoFragment.isInLayout());
		if(dualPane) {
			invalidateOptionsMenu();
			LinearLayout infoLayout = (LinearLayout) findViewById(ViewResources.infoLayout);
			LinearLayout photoLayout = (LinearLayout)findViewById(ViewResources.infoPhotoLayout);
			if(infoLayout != null) {
				// The detail panels stay hidden until a record is shown. On a fresh start with
				// recordId -1 they remain INVISIBLE; after a rotation with a saved id, the record
				// is reloaded and shown at once.
				infoLayout.setVisibility(View.INVISIBLE);
			}
			if(photoLayout != null) {
				photoLayout.setVisibility(View.INVISIBLE);
			}
			if(recordId != -1) {
				ItemReportDatabase db = new ItemReportDatabase(this);
				PoiRecord recordToShow = db.getItem(recordId);
				db.close();
				if(recordToShow != null) {
					showRecord(recordToShow);	
				}
			}
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The record menu is inflated only in dual pane with a record selected, for example after
		// a list click there or after a restore with a saved id.
		if(dualPane && recordId != -1) {
			inflater.inflate(IntegerResources.showRecordsMenu, menu);
		}
		return true;
	}
	
	@Override
	public boolean onSupportNavigateUp() {
		closeWithResult(Activity.RESULT_OK);
		return super.onSupportNavigateUp();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Item handling is limited to dual pane; in single pane, items pass straight to the base
		// class.
		if (dualPane) {
			if(item.getItemId() == ViewResources.sdbHelpItem) {
				showHelpDialog();
			} else if (item.getItemId() == ViewResources.sdbClearAllItem) {
				if(sdbFragment != null && sdbFragment.isInLayout()) {
					sdbFragment.showClearAllDialog(ShowRecordsDBActivity.this, 0);
					sdbFragment.updateStorageLabel();
				}
			} else if(item.getItemId() == ViewResources.sdbEditItem) {
				if(recordId != -1) {
					// Request code 4 makes onActivityResult reload the record into the panes when
					// the editor returns OK.
					Intent zoomIntent = new Intent(this, RecordZoomActivity.class);
					zoomIntent.putExtra("ZR_Record_ID", recordId);
					zoomIntent.putExtra("ZR_EditMode", true);
					zoomIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(zoomIntent, 4);
				}
			} else if (item.getItemId() == ViewResources.sdbExportItem) {
				if(recordId != -1) {
					Intent exportIntent = new Intent(this, ExportDataActivity.class);
					exportIntent.putExtra(ExportDataActivity.REPORT_EXTRA_KEY, recordId);
					exportIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivityForResult(exportIntent, 2);
				}
			} else if(item.getItemId() == ViewResources.sdbDirectionsItem) {
				if(mapFragment != null && mapFragment.isInLayout()) {
					mapFragment.openDirections();
				}
			} else if(item.getItemId() == ViewResources.sdbJsonExportItem) {
				// Zipped JSON export is the default when the preference is unset. Both JSON
				// variants use request code 3, which has no case in onActivityResult, just like
				// the plain export's code 2.
				if(recordId != -1) {
					boolean keyZip = prefs.getBoolean(getString(StringResources.prefKeyZipExport),
							true);
					//only try to zip if this feature is switched on.
				    if (keyZip) {
				    	Intent exportIntent = new Intent(this, ExportDataActivity.class);
						exportIntent.putExtra(ExportDataActivity.ZIP_JSON_EXTRA_KEY, recordId);
						startActivityForResult(exportIntent, 3);
				    } else {
				    	Intent exportIntent = new Intent(this, ExportDataActivity.class);
						exportIntent.putExtra(ExportDataActivity.JSON_EXTRA_KEY, recordId);
						startActivityForResult(exportIntent, 3);
				    }
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override 
	protected void onPostCreate(Bundle savedInstanceState) {
    	super.onPostCreate(savedInstanceState);
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		getSupportActionBar().setSubtitle(getString(StringResources.showRecordsSubtitle));
    	}    	
    }
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
		// Reads the same bundle key that onCreate already read, so recordId keeps the same value.
		if(savedInstanceState.containsKey("SDB_CURRENT_REC_ID")) {
			recordId = savedInstanceState.getLong("SDB_CURRENT_REC_ID");
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// -1 is saved too, so a restore brings back "no selection" instead of finding the key
		// absent.
		savedInstanceState.putLong("SDB_CURRENT_REC_ID", recordId);
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
