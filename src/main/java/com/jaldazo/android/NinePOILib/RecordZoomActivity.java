/*
 * Shows one stored record in a view fragment and a photo fragment, either read-only or editable.
 * onCreate loads the record by the ZR_Record_ID extra and reads ZR_EditMode. Leaving by back or up
 * goes through saveAndExit, which copies the fragment's fields into the record, writes the record
 * to the database only in edit mode, and returns OK. The database helper opened in onCreate is
 * closed in onDestroy.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.ArrayList;

public class RecordZoomActivity extends android.support.v7.app.AppCompatActivity implements PositionCallback {
	
	private ItemReportDatabase dbHelper;
	private boolean editMode = false;
	private PoiRecord record = null;
	/**
	 * -1 means no record id was given; nothing is loaded then, and record stays null.
	 */
	private long recordId = -1;
	
	private void showRecord(PoiRecord recordToShow) {
		FragPoiRecordView infoFragment = (FragPoiRecordView) getSupportFragmentManager().
		findFragmentById(ViewResources.zoomRecordViewFragment);
		if (infoFragment != null && infoFragment.isInLayout()) {
			// Categories are read from the database on each call, not cached.
			ArrayList<String> cats =  dbHelper.getItemTypes();
			infoFragment.showRecord(recordToShow, editMode, cats);
		}
		FragRecordPhoto photoFragment = (FragRecordPhoto) getSupportFragmentManager().
				findFragmentById(ViewResources.zoomRecordPhotoFragment);
		if(photoFragment != null && photoFragment.isInLayout()) {
			photoFragment.setRecord(recordToShow);
		}
	}
	
	private void saveAndExit() {
		FragPoiRecordView infoFragment = (FragPoiRecordView) getSupportFragmentManager().
				findFragmentById(ViewResources.zoomRecordViewFragment);
		// The last-edit time is stamped before the fragment copies its fields into the record,
		// even outside edit mode; only the database write below depends on editMode.
		if (infoFragment != null && infoFragment.isInLayout() && record != null) {
			record.setLastEdit(System.currentTimeMillis());
			infoFragment.saveRecord(record);
		}
		Intent resultData = new Intent();
		// RESULT_OK is set on every exit, so both calling screens reload the record even when
		// nothing changed.
		setResult(Activity.RESULT_OK, resultData);
		if(editMode && record != null) {
			dbHelper.updateItem(record);
		}
		finish();

	}
	
	@Override
	public void onBackPressed() {
		saveAndExit ();
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.recordZoomActivity);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(StringResources.recordViewTitle));
		dbHelper = new ItemReportDatabase(this);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// The title switches to the edit title whenever the key is present, even if its value
			// is false.
			if(extras.containsKey("ZR_EditMode")) {
				editMode = extras.getBoolean("ZR_EditMode");
				getSupportActionBar().setTitle(getString(StringResources.recordEditTitle));
			}

			if(extras.containsKey("ZR_Record_ID")) {
				recordId = extras.getLong("ZR_Record_ID");
			}
			if (recordId != -1) {
				record = dbHelper.getItem(recordId);
				if (record != null) {
					showRecord(record);
				}
				
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		record = null;
		if(dbHelper != null) {
			dbHelper.close();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		saveAndExit();
		return super.onSupportNavigateUp();
	}

	@Override
	public void onPositionChanged(int tabId) {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Redraws on resume so the fragments show the record again after other screens. In edit
		// mode the fields are left as they are, so unsaved edits stay.
		if (record != null && !editMode) {
			showRecord(record);
		}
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
