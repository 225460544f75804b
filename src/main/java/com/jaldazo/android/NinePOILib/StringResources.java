package com.jaldazo.android.NinePOILib;

public final class StringResources {
    /**
     * Field numbers follow no resource naming order; rd_ and rp_ entries are interleaved.
     */
    public static int string1 = com.jaldazo.android.NinePOILib.R.string.action_bar_title_default;
    public static int string2 = com.jaldazo.android.NinePOILib.R.string.action_bar_subtitle_default;
    public static int string3 = com.jaldazo.android.NinePOILib.R.string.app_subtitle_format;
    /**
     * EulaDialog builds its title from string4 and its message from string59 followed by string8.
     */
    public static int string4 = com.jaldazo.android.NinePOILib.R.string.app_title;
    public static int string5 = com.jaldazo.android.NinePOILib.R.string.canvas_launch_button_text;
    public static int string6 = com.jaldazo.android.NinePOILib.R.string.canvas_launch_url;
    public static int string7 = com.jaldazo.android.NinePOILib.R.string.comments_message_1;
    public static int string8 = com.jaldazo.android.NinePOILib.R.string.eula;
    public static int string9 = com.jaldazo.android.NinePOILib.R.string.no_data_string;
    public static int string10 = com.jaldazo.android.NinePOILib.R.string.no_inet_string;
    public static int string11 = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_back_button;
    /**
     * PhotoCommentEditorLaunchListener passes this label as the editor caption.
     */
    public static int string12 = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_comments_button;
    public static int string13 = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_done_button;
    public static int string14 = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_map_button;
    public static int string15 = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_next_button;
    public static int string16 = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_about_button;
    /**
     * wxh, w and h share names with integer2, 3 and 4; the ids differ by resource type.
     */
    public static int string17 = com.jaldazo.android.NinePOILib.R.string.wxh;
    public static int string18 = com.jaldazo.android.NinePOILib.R.string.w;
    public static int string19 = com.jaldazo.android.NinePOILib.R.string.h;
    public static int string20 = com.jaldazo.android.NinePOILib.R.string.no_report_headline_single;
    public static int string21 = com.jaldazo.android.NinePOILib.R.string.no_report_message;
    public static int string22 = com.jaldazo.android.NinePOILib.R.string.no_reports_headline;
    /**
     * Latitude and longitude labels; rp_location_label_two is separate, at string39.
     */
    public static int string23 = com.jaldazo.android.NinePOILib.R.string.rp_latitude_name;
    public static int string24 = com.jaldazo.android.NinePOILib.R.string.rp_longitude_name;
    public static int string25 = com.jaldazo.android.NinePOILib.R.string.rd_title;
    public static int string26 = com.jaldazo.android.NinePOILib.R.string.rd_site_label;
    public static int string27 = com.jaldazo.android.NinePOILib.R.string.rd_site_sub_label;
    public static int string28 = com.jaldazo.android.NinePOILib.R.string.rd_country;
    public static int string29 = com.jaldazo.android.NinePOILib.R.string.rd_record_num;
    public static int string30 = com.jaldazo.android.NinePOILib.R.string.rd_cancel;
    public static int string31 = com.jaldazo.android.NinePOILib.R.string.rd_save;
    public static int string32 = com.jaldazo.android.NinePOILib.R.string.rd_photo_label;
    public static int string33 = com.jaldazo.android.NinePOILib.R.string.rd_take_photo_label;
    public static int string34 = com.jaldazo.android.NinePOILib.R.string.title_caption;
    public static int string35 = com.jaldazo.android.NinePOILib.R.string.rd_date_label;
    public static int string36 = com.jaldazo.android.NinePOILib.R.string.rd_modify_location_btn;
    public static int string37 = com.jaldazo.android.NinePOILib.R.string.rd_version_prefix;
    public static int string38 = com.jaldazo.android.NinePOILib.R.string.rd_place;
    public static int string39 = com.jaldazo.android.NinePOILib.R.string.rp_location_label_two;
    public static int string40 = com.jaldazo.android.NinePOILib.R.string.rd_task;
    public static int string41 = com.jaldazo.android.NinePOILib.R.string.rd_comments;
    public static int string42 = com.jaldazo.android.NinePOILib.R.string.rd_photo;
    public static int string43 = com.jaldazo.android.NinePOILib.R.string.rd_location_default;
    public static int string44 = com.jaldazo.android.NinePOILib.R.string.rp_found_caption;
    public static int string45 = com.jaldazo.android.NinePOILib.R.string.rd_dialog_info;
    public static int string46 = com.jaldazo.android.NinePOILib.R.string.rd_editor_menu;
    public static int string47 = com.jaldazo.android.NinePOILib.R.string.rd_report_menu;
    public static int string48 = com.jaldazo.android.NinePOILib.R.string.rp_info_about;
    /**
     * Play services dialog strings: remind, cancel and yes buttons at 49, 50 and 54, and the
     * notification ticker at 55.
     */
    public static int string49 = com.jaldazo.android.NinePOILib.R.string.gm_play_services_btn_remind;
    public static int string50 = com.jaldazo.android.NinePOILib.R.string.gm_play_services_btn_cancel;
    public static int string51 = com.jaldazo.android.NinePOILib.R.string.wt;
    public static int string52 = com.jaldazo.android.NinePOILib.R.string.ht;
    /**
     * eula_title_format is not the string EulaDialog uses for its title; that is string4.
     */
    public static int string53 = com.jaldazo.android.NinePOILib.R.string.eula_title_format;
    public static int string54 = com.jaldazo.android.NinePOILib.R.string.gm_play_services_btn_yes;
    public static int string55 = com.jaldazo.android.NinePOILib.R.string.gm_play_services_notification_ticker;
    /**
     * No-fax, no-URL and no-email texts, alongside no_data and no_inet at string9 and string10.
     */
    public static int string56 = com.jaldazo.android.NinePOILib.R.string.no_fax_string;
    public static int string57 = com.jaldazo.android.NinePOILib.R.string.no_url_string;
    public static int string58 = com.jaldazo.android.NinePOILib.R.string.no_email_string;
    /**
     * Despite its name, this string opens the EULA message in EulaDialog.
     */
    public static int string59 = com.jaldazo.android.NinePOILib.R.string.comments_message_2;
    public static int string60 = com.jaldazo.android.NinePOILib.R.string.mandatory_locator_dialog_msg;
    /**
     * Texts the screens show. albumName and photoAlbumName are one folder name, for imported and taken photos alike.
     */
    public static int app_name = com.jaldazo.android.NinePOILib.R.string.app_name;
    public static int cancel = com.jaldazo.android.NinePOILib.R.string.cancel;
    public static int ok = com.jaldazo.android.NinePOILib.R.string.ok;
    public static int buttonTextNoPosition = com.jaldazo.android.NinePOILib.R.string.button_text_no_position;
    public static int buttonTextPositionSet = com.jaldazo.android.NinePOILib.R.string.button_text_position_set;
    public static int clearAllMessage = com.jaldazo.android.NinePOILib.R.string.clear_all_message;
    public static int clearAllTitle = com.jaldazo.android.NinePOILib.R.string.clear_all_title;
    public static int confirmMessage = com.jaldazo.android.NinePOILib.R.string.confirm_message;
    public static int confirmTitle = com.jaldazo.android.NinePOILib.R.string.confirm_title;
    public static int gpsDisabledMessage = com.jaldazo.android.NinePOILib.R.string.gps_disabled_message;
    public static int gpsDisabledTitle = com.jaldazo.android.NinePOILib.R.string.gps_disabled_title;
    public static int hintMessage = com.jaldazo.android.NinePOILib.R.string.hint_message;
    public static int locationPrefix = com.jaldazo.android.NinePOILib.R.string.location_prefix;
    public static int markerHint = com.jaldazo.android.NinePOILib.R.string.marker_hint;
    public static int noItemsMessage = com.jaldazo.android.NinePOILib.R.string.no_items_message;
    public static int noStorageMessage = com.jaldazo.android.NinePOILib.R.string.no_storage_message;
    public static int photoSizeLarge = com.jaldazo.android.NinePOILib.R.string.photo_size_large;
    public static int photoSizeMedium = com.jaldazo.android.NinePOILib.R.string.photo_size_medium;
    public static int photoSizeSmall = com.jaldazo.android.NinePOILib.R.string.photo_size_small;
    public static int photoSizeSmallest = com.jaldazo.android.NinePOILib.R.string.photo_size_smallest;
    public static int recordEditTitle = com.jaldazo.android.NinePOILib.R.string.record_edit_title;
    public static int recordViewTitle = com.jaldazo.android.NinePOILib.R.string.record_view_title;
    public static int selectTitle = com.jaldazo.android.NinePOILib.R.string.select_title;
    public static int showRecordsSubtitle = com.jaldazo.android.NinePOILib.R.string.show_records_subtitle;
    public static int space_warning_ok = com.jaldazo.android.NinePOILib.R.string.space_warning_ok;
    public static int space_warning_title = com.jaldazo.android.NinePOILib.R.string.space_warning_title;
    public static int storageUnavailable = com.jaldazo.android.NinePOILib.R.string.storage_unavailable;
    public static int titleExistingRecord = com.jaldazo.android.NinePOILib.R.string.title_existing_record;
    public static int titleNewRecord = com.jaldazo.android.NinePOILib.R.string.title_new_record;
    public static int yesLabel = com.jaldazo.android.NinePOILib.R.string.yes_label;
    public static int noLabel = com.jaldazo.android.NinePOILib.R.string.no_label;
    public static int photoAlbumName = com.jaldazo.android.NinePOILib.R.string.photo_album_name;
    public static int albumName = com.jaldazo.android.NinePOILib.R.string.photo_album_name;
    public static int defPOI_EMAIL_FOR = com.jaldazo.android.NinePOILib.R.string.def_poi_email_for;
    public static int defPOI_ITEM = com.jaldazo.android.NinePOILib.R.string.def_poi_item;
    public static int defPOI_ITEM_REPLACE = com.jaldazo.android.NinePOILib.R.string.def_poi_item_replace;
    public static int defPOI_TYPE = com.jaldazo.android.NinePOILib.R.string.def_poi_type;
    public static int defPOI_TYPE_REPLACE = com.jaldazo.android.NinePOILib.R.string.def_poi_type_replace;
    /**
     * Preference keys. Each pair written under one name and read under another (sort, album) is one key.
     */
    public static int prefCheckGps = com.jaldazo.android.NinePOILib.R.string.pref_check_gps;
    public static int prefDefaultCategory = com.jaldazo.android.NinePOILib.R.string.pref_default_category;
    public static int prefEmailSubject = com.jaldazo.android.NinePOILib.R.string.pref_email_subject;
    public static int prefGeotag = com.jaldazo.android.NinePOILib.R.string.pref_geotag;
    public static int prefItemLabel = com.jaldazo.android.NinePOILib.R.string.pref_item_label;
    public static int prefKeyCenterOnLoad = com.jaldazo.android.NinePOILib.R.string.pref_key_center_on_load;
    public static int prefKeyFollowLocation = com.jaldazo.android.NinePOILib.R.string.pref_key_follow_location;
    public static int prefKeyLastCategory = com.jaldazo.android.NinePOILib.R.string.pref_key_last_category;
    public static int prefKeySatellite = com.jaldazo.android.NinePOILib.R.string.pref_key_satellite;
    public static int prefKeyShowHint = com.jaldazo.android.NinePOILib.R.string.pref_key_show_hint;
    public static int prefKeyZipExport = com.jaldazo.android.NinePOILib.R.string.pref_key_zip_export;
    public static int prefLocationLabel = com.jaldazo.android.NinePOILib.R.string.pref_location_label;
    public static int prefPhotoSize = com.jaldazo.android.NinePOILib.R.string.pref_photo_size;
    public static int prefReportPrefix = com.jaldazo.android.NinePOILib.R.string.pref_report_prefix;
    public static int prefRunCount = com.jaldazo.android.NinePOILib.R.string.pref_run_count;
    public static int prefShowLongTapHint = com.jaldazo.android.NinePOILib.R.string.pref_show_long_tap_hint;
    public static int prefShowNewButton = com.jaldazo.android.NinePOILib.R.string.pref_show_new_button;
    public static int prefUserName = com.jaldazo.android.NinePOILib.R.string.pref_user_name;
    public static int showHintKey = com.jaldazo.android.NinePOILib.R.string.show_hint_key;
    public static int filterPrefKey = com.jaldazo.android.NinePOILib.R.string.filter_pref_key;
    public static int prefKeySort = com.jaldazo.android.NinePOILib.R.string.pref_key_sort;
    public static int sortPrefKey = com.jaldazo.android.NinePOILib.R.string.pref_key_sort;
    public static int prefKeyFaultType = com.jaldazo.android.NinePOILib.R.string.pref_key_album;
    public static int albumPrefKey = com.jaldazo.android.NinePOILib.R.string.pref_key_album;
    public static int keyPOI_ATTACH_CSV = com.jaldazo.android.NinePOILib.R.string.key_poi_attach_csv;
    public static int keyPOI_EMAIL_FOR = com.jaldazo.android.NinePOILib.R.string.key_poi_email_for;
    public static int keyPOI_EMAIL_TO = com.jaldazo.android.NinePOILib.R.string.key_poi_email_to;
    public static int keyPOI_ITEM = com.jaldazo.android.NinePOILib.R.string.key_poi_item;
    public static int keyPOI_REPORT_NAME = com.jaldazo.android.NinePOILib.R.string.key_poi_report_name;
    public static int keyPOI_TYPE = com.jaldazo.android.NinePOILib.R.string.key_poi_type;
    public static int keyPOI_USER_EMAIL = com.jaldazo.android.NinePOILib.R.string.key_poi_user_email;
    public static int keyPOI_USE_CHOOSER = com.jaldazo.android.NinePOILib.R.string.key_poi_use_chooser;
}
