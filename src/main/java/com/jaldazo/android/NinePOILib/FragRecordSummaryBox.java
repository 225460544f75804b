/*
 * Shows a compact summary of a point-of-interest record: type, date, description, location
 * description, star rating, distance and accuracy. onCreateView binds the text views and sets
 * click and long-click listeners on the box. setRecord copies a record and fills those views, and
 * notifyToggled forwards a toggle state to the host activity, which must implement ToggleCallback.
 * setRecord uses the views found in onCreateView, so it works only after the view exists.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FragRecordSummaryBox extends Fragment
{
	/**
	 * Host activity, cast in onAttach and cleared in onDestroy and onDetach.
	 */
	private ToggleCallback listener;

	// Summary view
	private RelativeLayout summaryBox = null;
	/**
	 * Built with the PoiRecord copy constructor in setRecord; cleared in onDestroy and onDetach.
	 */
	private PoiRecord record;
	private TextView titleText, dateText, ownerText, detailText, weightText, distanceText, sizeText;
	
	final void notifyToggled(boolean aEnabled) {
		// This calls the activity directly, so it must be used while listener is set, between
		// onAttach and onDetach.
		listener.onToggled(aEnabled);
	}
	
	public final void setRecord(PoiRecord aRecord)
	{
		record = new PoiRecord(aRecord);
		if (record == null) return;

		Date utilDate = new Date(record.getAndroidTime());
		// Times show as day/month/two-digit year and 24-hour clock in GMT, whatever the device's
		// time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		
		// Formatted strings for data elements
		String strDate = formatter.format(utilDate); 
		// A distance of 1,000,000 or more leaves the distance text empty; anything smaller is
		// formatted by PhotoUtils.formatDistance.
		String strDistance = (record.getDistance() < 1000000 ? PhotoUtils.formatDistance(record.getDistance(), true) : "");
		// The rating becomes a star string from PhotoUtils.stars, and the accuracy is formatted
		// the same way as the distance.
		String strItemRating = PhotoUtils.stars(record.getRating());
		String strItemAccuracy = PhotoUtils.formatDistance(record.getUsedAccuracy(), true);

		// Update the text on the summary bar 
		distanceText.setText(strDistance);
		weightText.setText(strItemRating);
		sizeText.setText(strItemAccuracy);
		titleText.setText(record.getType());
		dateText.setText(strDate);
		ownerText.setText(record.getDescription());
		detailText.setText(record.getLocationDescription());
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		try {
			// The host must implement ToggleCallback; otherwise attach fails with a
			// ClassCastException that carries the activity's name.
			listener = (ToggleCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSummaryBoxClickListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View theView = inflater.inflate(LayoutResources.recordSummaryBox, container, false);
		
		titleText = (TextView) theView.findViewById(ViewResources.summaryTitle);
		dateText = (TextView) theView.findViewById(ViewResources.summaryDate);
		ownerText = (TextView) theView.findViewById(ViewResources.summaryOwner);
		detailText = (TextView) theView.findViewById(ViewResources.summaryDetail);
		weightText = (TextView) theView.findViewById(ViewResources.summaryWeight);
		distanceText = (TextView) theView.findViewById(ViewResources.summaryDistance);
		sizeText = (TextView) theView.findViewById(ViewResources.summarySize);
		
		summaryBox = (RelativeLayout) theView.findViewById(ViewResources.summaryBox);
		// The whole box takes both the click and the long click, and each listener receives this
		// fragment.
		summaryBox.setOnClickListener(new SummaryClickListener(this));				
		summaryBox.setOnLongClickListener(new SummaryLongClickListener(this));
		
		return theView;
	}
	
	@Override
	public void onDestroy() {
		// Both listeners are removed from the box before super.onDestroy, so the view keeps no
		// reference to this fragment.
		listener = null;
		record = null;
		
		if (summaryBox != null) {
			summaryBox.setOnClickListener(null);
			summaryBox.setOnLongClickListener(null);
		}
		summaryBox = null;
		super.onDestroy();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
		record = null;
	}
}
