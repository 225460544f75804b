/*
 * Declares onAddressFound, which ReverseGeocodeTask calls after storing the fragment's
 * addressText.
 */
package com.jaldazo.android.NinePOILib;

public interface AddressListener {

    public void onAddressFound ();
}
