package com.jaldazo.android.NinePOILib;

public final class ArrayResources {
    /**
     * Sort choices of the records list; each lower-cases to a word sortRecords knows.
     */
    public static int sortOptions = com.jaldazo.android.NinePOILib.R.array.sort_options;
}
