package com.jaldazo.android.NinePOILib;

public final class BaseResources {
    /**
     * Shortest drag, in pixels, that counts as a swipe on the photos.
     */
    public static final int SWIPE_MIN_DISTANCE = 120;
}
