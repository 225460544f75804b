/*
 * Two fitting choices, CROP and FIT, with no behaviour of their own.
 */
package com.jaldazo.android.NinePOILib.storage2;

public enum FitMode {
    CROP,
    FIT
}
