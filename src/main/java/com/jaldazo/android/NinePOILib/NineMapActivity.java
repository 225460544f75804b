/*
 * Hosts a FragMapEdit for placing a marker and hands the marker back to the caller as a
 * MapActivityRecord. onCreate seeds the marker from the PinLat/PinLng extras, and saved state then
 * overrides it; onSaveInstanceState stores the fragment's marker and a marked flag for that
 * restore. The Done button, back and up navigation all call returnResult before finishing.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOILib.BaseClasses.LocatedActivity;
import com.jaldazo.android.NinePOILib.DataChunks.MapActivityRecord;

public class NineMapActivity extends LocatedActivity implements  AddressListener, RefreshListener, LocationReceiver {
	private FragMapEdit mapFragment;
	private Button doneButton;
	/**
	 * Starts at (0,0) in onCreate and is replaced by the intent pin or by the saved position.
	 */
	private LatLng markerPosition;
	private boolean markerSet = false;
		
	final void returnResult() {
    	Intent resultData = new Intent();
    	MapActivityRecord record = new MapActivityRecord();
    	// The result is OK and carries the fragment's record only when the map fragment exists and
    	// is in the layout. Otherwise it is CANCELED with an empty intent, so callers must check
    	// the result code before reading KEY_MAP_ACTIVITY_RECORD.
    	if(mapFragment != null && mapFragment.isInLayout()) {
    		record = mapFragment.createMapActivityRecord();
    		Bundle formBundle = new Bundle();
    		formBundle.putParcelable("KEY_MAP_ACTIVITY_RECORD", record);
    		resultData.putExtras(formBundle);
        	setResult(Activity.RESULT_OK, resultData);
    	} else {
    		setResult(Activity.RESULT_CANCELED, resultData);
    	}
	}

	@Override
	public void onBackPressed() {
		returnResult();
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.nineMapActivity);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		markerPosition = new LatLng(0, 0);

		mapFragment = (FragMapEdit) getSupportFragmentManager().findFragmentById(ViewResources.mapEditFragment);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			if(extras.containsKey("PinLat")&extras.containsKey("PinLng")) {
				Double lat = extras.getDouble("PinLat");
				Double lng = extras.getDouble("PinLng");
				// A coordinate of exactly 0 on either axis counts as no pin. For example, lat 51.5
				// with lng 0.0 leaves the marker at (0,0) and does not move the map.
				if((lat != null)&&(lat != 0D)&&(lng != null)&&(lng != 0D)) {
					markerPosition = new LatLng(lat, lng);
					if(mapFragment != null && mapFragment.isInLayout()) {
						mapFragment.setPosition(markerPosition);
						mapFragment.updateCenterButton();
					}
				}
			}
		}
		
		if (savedInstanceState != null) {
			// Saved state is read after the extras, so after a rotation the marker the user moved
			// wins over the original pin.
			if(savedInstanceState.containsKey("markerPosition")) {
				markerPosition = savedInstanceState.getParcelable("markerPosition");
				markerSet = savedInstanceState.getBoolean("key_am_marked");
				mapFragment.setPosition(markerPosition);
				mapFragment.updateCenterButton();
			}
		}
		
		doneButton = (Button) findViewById(ViewResources.doneButton);
		doneButton.setOnClickListener(new MapActivityClickListener(NineMapActivity.this));
	}

	@Override
	public final void onAddressFound() {
		
	}

	@Override
	public boolean onSupportNavigateUp() {
		returnResult();
    	finish();
		return super.onSupportNavigateUp();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The marked flag is refreshed from the fragment only when the fragment is in the layout;
		// otherwise the previous value is saved.
		if(mapFragment != null && mapFragment.isInLayout()) {
			markerSet = mapFragment.hasPosition();
		}
		if(markerSet) {
			markerPosition = mapFragment.getMarkerPosition();
			if(markerPosition != null) {
				savedInstanceState.putParcelable("markerPosition", markerPosition);
			}
		}
		savedInstanceState.putBoolean("key_am_marked", markerSet);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public final void updateLocation(Location currentLocation) {
	}

	@Override
	public final void onRefresh() {
	}
}
