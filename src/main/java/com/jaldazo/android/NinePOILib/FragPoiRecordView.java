/*
 * Shows one point-of-interest record in an editable form and copies the edited fields back into a
 * record. showRecord fills the rating bar, category box, address, descriptions, accuracy and
 * location-source text from a PoiRecord, and when the record is not new it makes the rating,
 * descriptions and category read-only. saveRecord reads the rating, category and both descriptions
 * back. Both methods look their widgets up through getView, so they work only after onCreateView
 * has run.
 */
package com.jaldazo.android.NinePOILib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import java.util.ArrayList;

public class FragPoiRecordView extends Fragment
{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(LayoutResources.poiRecordView, container, false);
	}
	
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(IntegerResources.poiRecordMenu, menu);
		super.onCreateOptionsMenu(menu, inflater);
    }

    @Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu item is handled here yet
		
		return super.onOptionsItemSelected(item);
	}
    
    // Save and show
    

	public final void saveRecord(PoiRecord rec)
	{
		// Address, accuracy and location source are display-only, so only these four widgets are
		// read back into the record.
		RatingBar r = (RatingBar) getView().findViewById(ViewResources.poiRating); 
		AutoCompleteTextView a = (AutoCompleteTextView) getView().findViewById(ViewResources.poiCategory);
		EditText d = (EditText) getView().findViewById(ViewResources.poiDescription);
		EditText l = (EditText) getView().findViewById(ViewResources.poiLocationDescription);
		
		String theCat = a.getText().toString();
		// A blank category is stored as "Other", so this form never gives the record an empty
		// type.
		if (TextUtils.isEmpty(theCat)) theCat = "Other";
		rec.setType(theCat);
		// The rating is copied as the RatingBar's float value, for example 3.5 for three and a
		// half stars.
		rec.setRating(r.getRating());
		rec.setDescription(d.getText().toString());
		rec.setLocationDescription(l.getText().toString());
	}

	public final void showRecord(PoiRecord rec, boolean isItNew, ArrayList aryPreviousCats) 
	{
		RatingBar r = (RatingBar) getView().findViewById(ViewResources.poiRating); 
		AutoCompleteTextView a = (AutoCompleteTextView) getView().findViewById(ViewResources.poiCategory);
		TextView b = (TextView) getView().findViewById(ViewResources.poiAddress);
		EditText d = (EditText) getView().findViewById(ViewResources.poiDescription);
		EditText l = (EditText) getView().findViewById(ViewResources.poiLocationDescription);
		TextView c = (TextView) getView().findViewById(ViewResources.poiAccuracy);
		TextView e = (TextView) getView().findViewById(ViewResources.poiLocationBasedOn);

		// Categories used before feed the autocomplete drop-down, one line per entry.
		ArrayAdapter<String> catAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, aryPreviousCats);
		a.setAdapter(catAdapter);
		
		// An existing record is shown read-only: with isItNew false, every setEnabled and
		// setFocusable call below receives false, and the category box gets TYPE_NULL so no soft
		// keyboard opens for it.
		if (!isItNew) {
			TextView t = (TextView) getView().findViewById(ViewResources.poiTitle);
			t.setText(StringResources.titleExistingRecord);
			r.setEnabled(isItNew);
			r.setFocusable(isItNew);
			d.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			d.setFocusable(isItNew);
			d.setFocusableInTouchMode(isItNew);
			l.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			l.setFocusable(isItNew);
			l.setFocusableInTouchMode(isItNew);
			a.setInputType(InputType.TYPE_NULL);
			a.setFocusable(isItNew);
			a.setFocusableInTouchMode(isItNew);
		} else {
			TextView t = (TextView) getView().findViewById(ViewResources.poiTitle);
			t.setText(StringResources.titleNewRecord);
		}
		
		// A null type leaves the category box with whatever text it already had.
		if (rec.getType() != null) {
			a.setText(rec.getType().toString());
		}
		b.setText(rec.getPostalAddress().toString());
		d.setText(rec.getDescription().toString());
		l.setText(rec.getLocationDescription());
		// Accuracy is rounded to whole metres, so 12.6 shows as "13 metres".
		c.setText( String.format("%.0f", rec.getUsedAccuracy()) + " metres");
		r.setRating(rec.getRating());
		e.setText(rec.getLocationBasedOn());
		
		// Focus is dropped after filling so the category box does not stay focused.
		a.clearFocus();
	}
	
	
}
