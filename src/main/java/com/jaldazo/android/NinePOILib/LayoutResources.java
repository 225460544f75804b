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
    /**
     * Layouts of the screens, fragments and dialogs; spinner rows use the platform layouts.
     */
    public static int add_category_dialog = com.jaldazo.android.NinePOILib.R.layout.add_category_dialog;
    public static int bigPicture = com.jaldazo.android.NinePOILib.R.layout.big_picture;
    public static int chunk_list_item = com.jaldazo.android.NinePOILib.R.layout.chunk_list_item;
    public static int commentEditor = com.jaldazo.android.NinePOILib.R.layout.comment_editor;
    public static int help_dialog = com.jaldazo.android.NinePOILib.R.layout.help_dialog;
    public static int mapFragment = com.jaldazo.android.NinePOILib.R.layout.map_fragment;
    public static int nineMapActivity = com.jaldazo.android.NinePOILib.R.layout.nine_map_activity;
    public static int poiRecordView = com.jaldazo.android.NinePOILib.R.layout.poi_record_view;
    public static int recordPhoto = com.jaldazo.android.NinePOILib.R.layout.record_photo;
    public static int recordSummaryBox = com.jaldazo.android.NinePOILib.R.layout.record_summary_box;
    public static int recordZoomActivity = com.jaldazo.android.NinePOILib.R.layout.record_zoom_activity;
    public static int reportEdit = com.jaldazo.android.NinePOILib.R.layout.report_edit;
    public static int sdbFragment = com.jaldazo.android.NinePOILib.R.layout.sdb_fragment;
    public static int showRecordsDbActivity = com.jaldazo.android.NinePOILib.R.layout.show_records_db_activity;
    public static int viewOldReportActivity = com.jaldazo.android.NinePOILib.R.layout.view_old_report_activity;
    public static int spinnerItem = android.R.layout.simple_spinner_item;
    public static int spinnerDropdown = android.R.layout.simple_spinner_dropdown_item;
    public static int spinnerDropdownItem = android.R.layout.simple_spinner_dropdown_item;
}
