package com.jaldazo.android.NinePOILib;

public final class PluralResources {
    /**
     * Count of cached files deleted by Clear cache.
     */
    public static int prunedCount = com.jaldazo.android.NinePOILib.R.plurals.pruned_count;
}
