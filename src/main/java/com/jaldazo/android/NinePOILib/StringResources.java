/*
 * Maps string resource ids from the generated R.string class to Java names in public static
 * non-final fields, which callers resolve with getString, as EulaDialog does for appTitle,
 * commentsMessage2 and eula. Some entries are display text and others are preference key names; a
 * key's text is only the name a value is stored under, so editing that string in resources moves
 * where a setting is read and written. The fields are not compile-time constants, so they cannot
 * be switch case labels, and reassigning one at runtime affects every caller.
 */
package com.jaldazo.android.NinePOILib;

public final class StringResources {
    /**
     * Action-bar default title and subtitle, then appSubtitleFormat, which keeps the _format
     * ending of its resource name as eulaTitleFormat does further down.
     */
    public static int actionBarTitleDefault = com.jaldazo.android.NinePOILib.R.string.action_bar_title_default;
    public static int actionBarSubtitleDefault = com.jaldazo.android.NinePOILib.R.string.action_bar_subtitle_default;
    public static int appSubtitleFormat = com.jaldazo.android.NinePOILib.R.string.app_subtitle_format;
    /**
     * EulaDialog builds its title from appTitle and its message from commentsMessage2 followed by eula.
     */
    public static int appTitle = com.jaldazo.android.NinePOILib.R.string.app_title;
    /**
     * Button text and URL for the canvas launch are two separate string resources.
     */
    public static int canvasLaunchButtonText = com.jaldazo.android.NinePOILib.R.string.canvas_launch_button_text;
    public static int canvasLaunchUrl = com.jaldazo.android.NinePOILib.R.string.canvas_launch_url;
    /**
     * commentsMessage1 and commentsMessage2 are distinct resources; EulaDialog reads only
     * commentsMessage2, so text meant for that dialog body belongs there.
     */
    public static int commentsMessage1 = com.jaldazo.android.NinePOILib.R.string.comments_message_1;
    public static int eula = com.jaldazo.android.NinePOILib.R.string.eula;
    /**
     * Both resource names end in _string, as do the fax, URL and email ones declared later, so
     * searching for _string finds all five.
     */
    public static int noDataString = com.jaldazo.android.NinePOILib.R.string.no_data_string;
    public static int noInetString = com.jaldazo.android.NinePOILib.R.string.no_inet_string;
    /**
     * Six action-bar button labels. PhotoCommentEditorLaunchListener sends the comments-button
     * text as the editor caption, so editing that label also changes the caption the editor
     * receives.
     */
    public static int nineActionBarBackButton = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_back_button;
    public static int nineActionBarCommentsButton = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_comments_button;
    public static int nineActionBarDoneButton = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_done_button;
    public static int nineActionBarMapButton = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_map_button;
    public static int nineActionBarNextButton = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_next_button;
    public static int nineActionBarAboutButton = com.jaldazo.android.NinePOILib.R.string.nine_action_bar_about_button;
    /**
     * wxh, w and h share names with integers in IntegerResources; the ids differ by resource type.
     */
    public static int wxh = com.jaldazo.android.NinePOILib.R.string.wxh;
    public static int w = com.jaldazo.android.NinePOILib.R.string.w;
    public static int h = com.jaldazo.android.NinePOILib.R.string.h;
    /**
     * The singular and plural headline fields point at two different resources, with one message
     * resource between them.
     */
    public static int noReportHeadlineSingle = com.jaldazo.android.NinePOILib.R.string.no_report_headline_single;
    public static int noReportMessage = com.jaldazo.android.NinePOILib.R.string.no_report_message;
    public static int noReportsHeadline = com.jaldazo.android.NinePOILib.R.string.no_reports_headline;
    /**
     * Latitude and longitude labels; rp_location_label_two is separate, further down.
     */
    public static int rpLatitudeName = com.jaldazo.android.NinePOILib.R.string.rp_latitude_name;
    /**
     * Pairs with rpLatitudeName just above; both use the rp_ prefix, unlike most of the block that
     * follows.
     */
    public static int rpLongitudeName = com.jaldazo.android.NinePOILib.R.string.rp_longitude_name;
    /**
     * From here to rpInfoAbout the fields mix rd_ and rp_ names; each prefix is copied from its
     * resource name, so it tells which resource to edit.
     */
    public static int rdTitle = com.jaldazo.android.NinePOILib.R.string.rd_title;
    public static int rdSiteLabel = com.jaldazo.android.NinePOILib.R.string.rd_site_label;
    public static int rdSiteSubLabel = com.jaldazo.android.NinePOILib.R.string.rd_site_sub_label;
    public static int rdCountry = com.jaldazo.android.NinePOILib.R.string.rd_country;
    public static int rdRecordNum = com.jaldazo.android.NinePOILib.R.string.rd_record_num;
    public static int rdCancel = com.jaldazo.android.NinePOILib.R.string.rd_cancel;
    public static int rdSave = com.jaldazo.android.NinePOILib.R.string.rd_save;
    public static int rdPhotoLabel = com.jaldazo.android.NinePOILib.R.string.rd_photo_label;
    public static int rdTakePhotoLabel = com.jaldazo.android.NinePOILib.R.string.rd_take_photo_label;
    /**
     * titleCaption breaks the rd prefix of its neighbours; its resource is title_caption.
     */
    public static int titleCaption = com.jaldazo.android.NinePOILib.R.string.title_caption;
    public static int rdDateLabel = com.jaldazo.android.NinePOILib.R.string.rd_date_label;
    public static int rdModifyLocationBtn = com.jaldazo.android.NinePOILib.R.string.rd_modify_location_btn;
    public static int rdVersionPrefix = com.jaldazo.android.NinePOILib.R.string.rd_version_prefix;
    public static int rdPlace = com.jaldazo.android.NinePOILib.R.string.rd_place;
    public static int rpLocationLabelTwo = com.jaldazo.android.NinePOILib.R.string.rp_location_label_two;
    public static int rdTask = com.jaldazo.android.NinePOILib.R.string.rd_task;
    public static int rdComments = com.jaldazo.android.NinePOILib.R.string.rd_comments;
    public static int rdPhoto = com.jaldazo.android.NinePOILib.R.string.rd_photo;
    public static int rdLocationDefault = com.jaldazo.android.NinePOILib.R.string.rd_location_default;
    /**
     * rpFoundCaption and rpInfoAbout are the other rp_ entries inside the rd block.
     */
    public static int rpFoundCaption = com.jaldazo.android.NinePOILib.R.string.rp_found_caption;
    public static int rdDialogInfo = com.jaldazo.android.NinePOILib.R.string.rd_dialog_info;
    public static int rdEditorMenu = com.jaldazo.android.NinePOILib.R.string.rd_editor_menu;
    public static int rdReportMenu = com.jaldazo.android.NinePOILib.R.string.rd_report_menu;
    public static int rpInfoAbout = com.jaldazo.android.NinePOILib.R.string.rp_info_about;
    /**
     * Play services dialog strings: remind, cancel and yes buttons, and the notification ticker.
     */
    public static int gmPlayServicesBtnRemind = com.jaldazo.android.NinePOILib.R.string.gm_play_services_btn_remind;
    public static int gmPlayServicesBtnCancel = com.jaldazo.android.NinePOILib.R.string.gm_play_services_btn_cancel;
    /**
     * wt and ht also have IntegerResources twins; each id must go to the Resources getter of its
     * own type, getString for these and getInteger for those.
     */
    public static int wt = com.jaldazo.android.NinePOILib.R.string.wt;
    public static int ht = com.jaldazo.android.NinePOILib.R.string.ht;
    /**
     * eula_title_format is not the string EulaDialog uses for its title; that is appTitle.
     */
    public static int eulaTitleFormat = com.jaldazo.android.NinePOILib.R.string.eula_title_format;
    /**
     * The yes button and ticker complete the gm_play_services group whose first two members
     * precede wt and ht.
     */
    public static int gmPlayServicesBtnYes = com.jaldazo.android.NinePOILib.R.string.gm_play_services_btn_yes;
    public static int gmPlayServicesNotificationTicker = com.jaldazo.android.NinePOILib.R.string.gm_play_services_notification_ticker;
    /**
     * No-fax, no-URL and no-email texts, alongside noDataString and noInetString.
     */
    public static int noFaxString = com.jaldazo.android.NinePOILib.R.string.no_fax_string;
    public static int noUrlString = com.jaldazo.android.NinePOILib.R.string.no_url_string;
    public static int noEmailString = com.jaldazo.android.NinePOILib.R.string.no_email_string;
    public static int commentsMessage2 = com.jaldazo.android.NinePOILib.R.string.comments_message_2;
    public static int mandatoryLocatorDialogMsg = com.jaldazo.android.NinePOILib.R.string.mandatory_locator_dialog_msg;
    /**
     * Texts the screens show. albumName and photoAlbumName are one folder name, for imported and taken photos alike.
     */
    public static int app_name = com.jaldazo.android.NinePOILib.R.string.app_name;
    /**
     * These are this app's own texts; EulaDialog labels its buttons with android.R.string ok and
     * cancel instead, so editing these does not change that dialog.
     */
    public static int cancel = com.jaldazo.android.NinePOILib.R.string.cancel;
    public static int ok = com.jaldazo.android.NinePOILib.R.string.ok;
    /**
     * Two button texts for the position state, one for no position and one for position set.
     */
    public static int buttonTextNoPosition = com.jaldazo.android.NinePOILib.R.string.button_text_no_position;
    public static int buttonTextPositionSet = com.jaldazo.android.NinePOILib.R.string.button_text_position_set;
    /**
     * Clear-all, confirm and GPS-disabled each come as a title and message pair, every pair two
     * separate resources.
     */
    public static int clearAllMessage = com.jaldazo.android.NinePOILib.R.string.clear_all_message;
    public static int clearAllTitle = com.jaldazo.android.NinePOILib.R.string.clear_all_title;
    public static int confirmMessage = com.jaldazo.android.NinePOILib.R.string.confirm_message;
    public static int confirmTitle = com.jaldazo.android.NinePOILib.R.string.confirm_title;
    public static int gpsDisabledMessage = com.jaldazo.android.NinePOILib.R.string.gps_disabled_message;
    public static int gpsDisabledTitle = com.jaldazo.android.NinePOILib.R.string.gps_disabled_title;
    /**
     * hintMessage and markerHint below are separate resources despite the similar names.
     */
    public static int hintMessage = com.jaldazo.android.NinePOILib.R.string.hint_message;
    public static int locationPrefix = com.jaldazo.android.NinePOILib.R.string.location_prefix;
    public static int markerHint = com.jaldazo.android.NinePOILib.R.string.marker_hint;
    public static int noItemsMessage = com.jaldazo.android.NinePOILib.R.string.no_items_message;
    public static int noStorageMessage = com.jaldazo.android.NinePOILib.R.string.no_storage_message;
    /**
     * Four photo size labels, declared from largest to smallest.
     */
    public static int photoSizeLarge = com.jaldazo.android.NinePOILib.R.string.photo_size_large;
    public static int photoSizeMedium = com.jaldazo.android.NinePOILib.R.string.photo_size_medium;
    public static int photoSizeSmall = com.jaldazo.android.NinePOILib.R.string.photo_size_small;
    public static int photoSizeSmallest = com.jaldazo.android.NinePOILib.R.string.photo_size_smallest;
    /**
     * recordEditTitle and recordViewTitle differ from titleExistingRecord and titleNewRecord
     * below; all four are separate resources.
     */
    public static int recordEditTitle = com.jaldazo.android.NinePOILib.R.string.record_edit_title;
    public static int recordViewTitle = com.jaldazo.android.NinePOILib.R.string.record_view_title;
    public static int selectTitle = com.jaldazo.android.NinePOILib.R.string.select_title;
    public static int showRecordsSubtitle = com.jaldazo.android.NinePOILib.R.string.show_records_subtitle;
    /**
     * space_warning_ok and space_warning_title keep snake case like app_name, because the field
     * names copy the resource names.
     */
    public static int space_warning_ok = com.jaldazo.android.NinePOILib.R.string.space_warning_ok;
    public static int space_warning_title = com.jaldazo.android.NinePOILib.R.string.space_warning_title;
    public static int storageUnavailable = com.jaldazo.android.NinePOILib.R.string.storage_unavailable;
    public static int titleExistingRecord = com.jaldazo.android.NinePOILib.R.string.title_existing_record;
    public static int titleNewRecord = com.jaldazo.android.NinePOILib.R.string.title_new_record;
    /**
     * yesLabel and noLabel are separate resources from ok and cancel above.
     */
    public static int yesLabel = com.jaldazo.android.NinePOILib.R.string.yes_label;
    public static int noLabel = com.jaldazo.android.NinePOILib.R.string.no_label;
    public static int photoAlbumName = com.jaldazo.android.NinePOILib.R.string.photo_album_name;
    public static int albumName = com.jaldazo.android.NinePOILib.R.string.photo_album_name;
    /**
     * defPOI_ fields match keyPOI_ fields by suffix: EMAIL_FOR, ITEM and TYPE appear in both,
     * ITEM_REPLACE and TYPE_REPLACE have no keyPOI_ twin, and ATTACH_CSV, EMAIL_TO, REPORT_NAME,
     * USER_EMAIL and USE_CHOOSER have no defPOI_ twin.
     */
    public static int defPOI_EMAIL_FOR = com.jaldazo.android.NinePOILib.R.string.def_poi_email_for;
    public static int defPOI_ITEM = com.jaldazo.android.NinePOILib.R.string.def_poi_item;
    public static int defPOI_ITEM_REPLACE = com.jaldazo.android.NinePOILib.R.string.def_poi_item_replace;
    public static int defPOI_TYPE = com.jaldazo.android.NinePOILib.R.string.def_poi_type;
    public static int defPOI_TYPE_REPLACE = com.jaldazo.android.NinePOILib.R.string.def_poi_type_replace;
    /**
     * Preference keys. Each pair written under one name and read under another (sort, album) is one key.
     */
    public static int prefCheckGps = com.jaldazo.android.NinePOILib.R.string.pref_check_gps;
    /**
     * Renaming any of these key strings moves the stored setting to a new key, so values saved
     * under the old text are no longer read.
     */
    public static int prefDefaultCategory = com.jaldazo.android.NinePOILib.R.string.pref_default_category;
    public static int prefEmailSubject = com.jaldazo.android.NinePOILib.R.string.pref_email_subject;
    public static int prefGeotag = com.jaldazo.android.NinePOILib.R.string.pref_geotag;
    public static int prefItemLabel = com.jaldazo.android.NinePOILib.R.string.pref_item_label;
    /**
     * pref_key_ and pref_ prefixes both name keys; in this class the prefix makes no difference in
     * meaning.
     */
    public static int prefKeyCenterOnLoad = com.jaldazo.android.NinePOILib.R.string.pref_key_center_on_load;
    public static int prefKeyFollowLocation = com.jaldazo.android.NinePOILib.R.string.pref_key_follow_location;
    public static int prefKeyLastCategory = com.jaldazo.android.NinePOILib.R.string.pref_key_last_category;
    public static int prefKeySatellite = com.jaldazo.android.NinePOILib.R.string.pref_key_satellite;
    /**
     * prefKeyShowHint, prefShowLongTapHint and showHintKey point at three different resources, so
     * a flag written under one is not seen through the others.
     */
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
    /**
     * filterPrefKey uses a Key suffix like showHintKey rather than the pref prefix of its
     * neighbours.
     */
    public static int filterPrefKey = com.jaldazo.android.NinePOILib.R.string.filter_pref_key;
    /**
     * Pointing only prefKeySort or only sortPrefKey at another resource would split reads from
     * writes; the same holds for the album pair.
     */
    public static int prefKeySort = com.jaldazo.android.NinePOILib.R.string.pref_key_sort;
    public static int sortPrefKey = com.jaldazo.android.NinePOILib.R.string.pref_key_sort;
    /**
     * prefKeyFaultType resolves to pref_key_album; the resource, not the field name, decides which
     * value is stored.
     */
    public static int prefKeyFaultType = com.jaldazo.android.NinePOILib.R.string.pref_key_album;
    public static int albumPrefKey = com.jaldazo.android.NinePOILib.R.string.pref_key_album;
    /**
     * The eight keyPOI_ keys keep the upper-case suffix style of the defPOI_ group above.
     */
    public static int keyPOI_ATTACH_CSV = com.jaldazo.android.NinePOILib.R.string.key_poi_attach_csv;
    public static int keyPOI_EMAIL_FOR = com.jaldazo.android.NinePOILib.R.string.key_poi_email_for;
    public static int keyPOI_EMAIL_TO = com.jaldazo.android.NinePOILib.R.string.key_poi_email_to;
    public static int keyPOI_ITEM = com.jaldazo.android.NinePOILib.R.string.key_poi_item;
    public static int keyPOI_REPORT_NAME = com.jaldazo.android.NinePOILib.R.string.key_poi_report_name;
    public static int keyPOI_TYPE = com.jaldazo.android.NinePOILib.R.string.key_poi_type;
    public static int keyPOI_USER_EMAIL = com.jaldazo.android.NinePOILib.R.string.key_poi_user_email;
    public static int keyPOI_USE_CHOOSER = com.jaldazo.android.NinePOILib.R.string.key_poi_use_chooser;
}
