/*
 * Shows one stored record on its own screen through a summary box, a map and a photo fragment, all
 * fed from the record loaded by the DB_RECORD_INT extra. The edit menu item and the toggle
 * callback open RecordZoomActivity; when it returns OK, the record is read again from the database
 * and pushed to the summary and the map. Location updates recompute the record's distance and
 * refresh the summary. Back, up and position 1 all leave through finishWithResult, which sets
 * RESULT_OK.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOILib.BathamData.ExportDataActivity;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.Dialogs.HelpDialog;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

public class ViewOldReportActivity extends android.support.v7.app.AppCompatActivity implements LocationReceiver, PositionCallback, ToggleCallback {
	
	private ItemReportDatabase dbHelper;
	private SharedPreferences prefs;
	private PoiRecord record;
	/**
	 * -1 means no id was passed, and record then stays null.
	 */
	private long recordId = -1;
	
	private FragMappaFrag mapFragment;
	private FragRecordSummaryBox summaryFragment;
	
	private void openZoomEditor(boolean editor) {
		Intent zoomIntent = new Intent(this, RecordZoomActivity.class);
		// ZR_EditMode is added only when editor is true, so view mode leaves the key out entirely;
		// RecordZoomActivity switches its title on whether the key is present.
		zoomIntent.putExtra("ZR_Record_ID", recordId);
		if(editor) {
			zoomIntent.putExtra("ZR_EditMode", true);
		}
		zoomIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// onActivityResult reloads the record only for this request code.
		startActivityForResult(zoomIntent, 3);
	}
	
	private void refreshFragments() {
		// The summary fragment is looked up again on every refresh, while mapFragment is the one
		// found in onCreate.
		summaryFragment = (FragRecordSummaryBox) getSupportFragmentManager().findFragmentById(ViewResources.reportSummaryFragment);
		if(summaryFragment != null && summaryFragment.isInLayout()) {
			summaryFragment.setRecord(new PoiRecord(record));
		}
		if(mapFragment != null && mapFragment.isInLayout()) {
			mapFragment.loadPoi(new PoiRecord(record));
		}
		
	}
	
	private void finishWithResult() {
		Intent resultData = new Intent();
		setResult(Activity.RESULT_OK, resultData);
		finish();
		// The transition is overridden after finish so the screen slides out to the right,
		// matching the left slide used when the list opened it.
		overridePendingTransition(AttrResources.slideInLeft, AttrResources.slideOutRight);
	}
	
	@Override
	public final void onPositionChanged(int position) {
		// Position 1 closes the screen; the callback ignores other positions.
		if (position == 1) {
			finishWithResult();
			finish();
		}
	}
	
	@Override
	public final void onToggled(boolean editor) {
		openZoomEditor(editor);
	}
	
	@Override
	public final void updateLocation(Location currentLocation) {
		if(currentLocation != null && record != null) {
			LatLng curLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
			// The distance is measured from the fix to the record. The shared record then goes to
			// the summary directly, not the new copy that refreshFragments makes.
			PhotoUtils.updateDistance(record, curLatLng);
			FragRecordSummaryBox summaryFrag = (FragRecordSummaryBox) getSupportFragmentManager().findFragmentById(ViewResources.reportSummaryFragment);
			if(summaryFrag != null && summaryFrag.isInLayout()) {
				summaryFrag.setRecord(record);
			}
		}
	}
	
	@Override
	public final boolean onSupportNavigateUp() {
		finishWithResult();
		return super.onSupportNavigateUp();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case 3: //we came back from the zoom activity
			if(resultCode == Activity.RESULT_OK) {
				if(dbHelper != null) {
					// After the zoom editor returns OK, the record is reloaded so the summary and
					// the map show the edits.
					record = dbHelper.getItem(recordId);
				}
				refreshFragments();
			}
		break;
		}
	}
	
	@Override
	public void onBackPressed() {
		finishWithResult();
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		dbHelper = new ItemReportDatabase(this);
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			if(extras.containsKey("DB_RECORD_INT")) {
				// Read as an int because ShowRecordsDBActivity sends the record id as an int;
				// it widens into the long field.
				recordId = extras.getInt("DB_RECORD_INT");
			}
			if(recordId != -1) {
				record = dbHelper.getItem(recordId);
				// Distance starts at Float.MAX_VALUE until the first location update replaces it
				// through updateLocation.
				record.setDistance(Float.MAX_VALUE);
				
			}
		}
		// The layout is set after the record is loaded, so the fragments found below can be filled
		// right away.
		setContentView(LayoutResources.viewOldReportActivity);
		
		mapFragment = (FragMappaFrag) getSupportFragmentManager().findFragmentById(ViewResources.reportMapFragment);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if(record != null) {
			FragRecordPhoto photoFragment = (FragRecordPhoto) getSupportFragmentManager().findFragmentById(ViewResources.reportPhotoFragment);
			if(photoFragment != null && photoFragment.isInLayout()) {
				if(record != null) {
					photoFragment.setRecord(record);
				}
			}
		}
		refreshFragments();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The menu is inflated unconditionally, so its items appear even when no record id was
		// given; the export actions then do nothing.
		inflater.inflate(IntegerResources.viewReportMenu, menu);
		return true;
	}
	
	@Override 
	protected void onDestroy() {
		if(dbHelper != null) {
			dbHelper.close();
			// dbHelper is set to null after closing, and onActivityResult checks for null before
			// reading from it.
			dbHelper = null;
		}
		record = null;
		mapFragment = null;
		summaryFragment = null;
		
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == ViewResources.reportHelpItem) {
			HelpDialog helpDlg = new HelpDialog(this);
			helpDlg.setTitle("Help contents");
			helpDlg.show();
		} else if (item.getItemId() == ViewResources.reportExportItem) {
			if(recordId != -1) {
				Intent exportIntent = new Intent(this, ExportDataActivity.class);
				exportIntent.putExtra(ExportDataActivity.REPORT_EXTRA_KEY, recordId);
				exportIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				// Request code 1 has no case in onActivityResult, so nothing is done when the
				// plain export returns.
				startActivityForResult(exportIntent, 1);
			}
		} else if(item.getItemId() == ViewResources.reportEditItem) {
			//show zoomEditor
			openZoomEditor(true);
			
		} else if(item.getItemId() == ViewResources.reportDirectionsItem) {
			//start Activity triggering Nav
			if(mapFragment != null && mapFragment.isInLayout()) {
				mapFragment.openDirections();
			}
		} else if(item.getItemId() == ViewResources.reportJsonExportItem) {
			if(recordId != -1) {
				// Zipped JSON is the default when the preference was never set; both JSON forms
				// use request code 2, which onActivityResult does not handle.
				boolean keyZip = prefs.getBoolean(getString(StringResources.prefKeyZipExport),
						true);
				//only try to zip if this feature is switched on.
			    if (keyZip) {
			    	Intent exportIntent = new Intent(this, ExportDataActivity.class);
					exportIntent.putExtra(ExportDataActivity.ZIP_JSON_EXTRA_KEY, recordId);
					startActivityForResult(exportIntent, 2);
			    } else {
			    	Intent exportIntent = new Intent(this, ExportDataActivity.class);
					exportIntent.putExtra(ExportDataActivity.JSON_EXTRA_KEY, recordId);
					startActivityForResult(exportIntent, 2);			    	
			    }
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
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
