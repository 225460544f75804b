/*
 * Six view modes; copyValues returns a clone of values().
 */
package com.jaldazo.android.NinePOILib;

enum ViewMode {
    NONE,
    PIN,
    MAP,
    PHOTO_ITEM,
    PHOTO_LOCATION,
    FORM;

    public static ViewMode[] copyValues() {
        return values().clone();
    }
}
