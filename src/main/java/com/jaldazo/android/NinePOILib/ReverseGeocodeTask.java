/*
 * Runs a reverse geocoding lookup for one LatLng off the main thread and reports the result to a
 * FragMapEdit. doInBackground asks Geocoder for at most one Address at the first point given to
 * execute; an IOException yields null. For a null or empty result, onPostExecute shows a "No
 * Address found" toast. Otherwise it builds text from the address, toasts it, stores it in the
 * fragment's addressText and calls addressListener.onAddressFound. Callers pass the point through
 * execute, as MapEditTapListener does.
 */
package com.jaldazo.android.NinePOILib;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

final class ReverseGeocodeTask extends AsyncTask {
	 
	ReverseGeocodeTask(FragMapEdit mapEdit) {
			fragment = mapEdit;
		}

	        private FragMapEdit fragment;

	        private List geocode (LatLng... position) {
	            Geocoder coder = new Geocoder(fragment.getActivity());
	            List<Address> address;
	            try {
	                address = coder.getFromLocation(position[0].latitude, position[0].longitude, 1);
	            } catch (IOException e) {
	                e.printStackTrace();
	                address = null;
	            }
	            return address;
	        }

	        @Override
	        protected final Object doInBackground(Object[] params) {
	        	// The cast succeeds because execute receives the caller's LatLng[] itself as its
	        	// varargs array, so params keeps the runtime type LatLng[].
	        	return geocode((LatLng[]) params);
	        }

		@Override
		protected final void onPostExecute(Object result) {
				List<Address> address = (List<Address>) result;
		        if (null == address || address.size() == 0){
		        	// getActivity() is null once the fragment is detached, and then the toast is
		        	// skipped.
		        	if(fragment.getActivity() != null){
		        		Toast.makeText (fragment.getActivity(),"No Address found", Toast.LENGTH_SHORT).show();
		        	}
		        }else{
		            for (int i=0; i < address.size(); i++){
		                Address thisAddress = address.get(i);
		                fragment.addressText = null;
		                StringBuilder builder = new StringBuilder ();
		                // With only one result requested, i is 0 here, so the first address line
		                // is used.
		                if(thisAddress.getAddressLine(i) != null)
		                    builder.append(thisAddress.getAddressLine(i) + "\n");
		                if(thisAddress.getLocality() != null)
		                    builder.append(thisAddress.getLocality() + "\n");
		                if(thisAddress.getPostalCode() != null)
		                    builder.append(thisAddress.getPostalCode() + "\n");
		                if(thisAddress.getCountryName() != null)
		                    builder.append(thisAddress.getCountryName());
		             if(builder.toString() != null) {
		                    FragmentActivity activity = fragment.getActivity();
		                    if(activity != null) {
		                        Toast.makeText (activity,builder.toString(), Toast.LENGTH_SHORT).show();
		                    }
		                    
		                    fragment.addressText = builder.toString();
		                    if (fragment.addressListener != null)
		                    {
		                    fragment.addressListener.onAddressFound();  // let clients know
		                    }
		                }

		            }
		        }
		}
	}
