package com.jaldazo.android.NinePOILib;

public final class LayoutResources {
    /**
     * layout1 to layout15 carry the nine_ prefix, while layout16 and layout17 are the generic
     * activity_main and fragment_main.
     */
    public static int layout1 = com.jaldazo.android.NinePOILib.R.layout.nine_action_bar;
    public static int layout2 = com.jaldazo.android.NinePOILib.R.layout.nine_action_bar_progress;
    public static int layout3 = com.jaldazo.android.NinePOILib.R.layout.nine_gm_dialog;
    public static int layout4 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_comment_row;
    public static int layout5 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_comments;
    public static int layout6 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_list;
    public static int layout7 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_pin;
    public static int layout8 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_item;
    public static int layout9 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_location;
    public static int layout10 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_photo;
    public static int layout11 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_site;
    public static int layout12 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_report_success;
    /**
     * Screen slide comes in three variants: plain, error and hdset.
     */
    public static int layout13 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_screen_slide;
    public static int layout14 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_screen_slide_error;
    public static int layout15 = com.jaldazo.android.NinePOILib.R.layout.nine_poi_screen_slide_hdset;
    public static int layout16 = com.jaldazo.android.NinePOILib.R.layout.activity_main;
    public static int layout17 = com.jaldazo.android.NinePOILib.R.layout.fragment_main;

}
