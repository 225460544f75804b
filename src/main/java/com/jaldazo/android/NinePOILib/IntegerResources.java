package com.jaldazo.android.NinePOILib;

public final class IntegerResources {
    /**
     * integer1 is the Play services version. The others share resource names with string17, 18,
     * 19, 51 and 52, and hre has no string counterpart.
     */
    public static int integer1 = com.jaldazo.android.NinePOILib.R.integer.google_play_services_version;
    public static int integer2 = com.jaldazo.android.NinePOILib.R.integer.wxh;
    public static int integer3 = com.jaldazo.android.NinePOILib.R.integer.w;
    public static int integer4 = com.jaldazo.android.NinePOILib.R.integer.h;
    public static int integer5 = com.jaldazo.android.NinePOILib.R.integer.wt;
    public static int integer6 = com.jaldazo.android.NinePOILib.R.integer.ht;
    public static int integer7 = com.jaldazo.android.NinePOILib.R.integer.hre;
}
