/*
 * Robolectric tests for the report form, started as MyActivity and driven as ReportEditActivity.
 * Before each test, storage is mounted and a stub media provider is registered, so camera output
 * files can be scanned. Helpers stand in for the platform: takePhoto writes a JPEG at the path the
 * camera intent names, result hands the form its map and comment results by request code, fix
 * sends GPS positions a minute apart, and save presses Save and reads back the newest row. The
 * controller field keeps the last started activity so rotate can recreate it.
 */
package com.jaldazo.android.NinePOILib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldazo.android.NinePOI.MyActivity;
import com.jaldazo.android.NinePOILib.BathamData.ImportDataActivity;
import com.jaldazo.android.NinePOILib.DataChunks.MapActivityRecord;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The report form (ReportEditActivity started as MyActivity). Every start runs the expiry check,
 * which finishes the activity at the end of onCreate; the tests drive that activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportFormTest {

    /**
     * start overwrites this field, so rotate always acts on the most recently started form.
     */
    private ActivityController<MyActivity> controller;

    /** Android asks the media provider to scan a camera output file; this one keeps its file Uri. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The argument is taken as a file path and returned as a file Uri under EXTRA_STREAM; the
         * remaining methods are inert stubs.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle found = new Bundle();
            found.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return found;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The provider must be in place before the form starts, because taking a photo triggers a
        // media scan.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private ReportEditActivity start() {
        // setup runs create, start and resume, and idling then lets the dialogs and work that
        // onCreate posted run.
        controller = Robolectric.buildActivity(MyActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    /** Taps the photo box, writes a w x h JPEG where the camera was told to, and returns it. */
    private static File takePhoto(ReportEditActivity a, int viewId, int w, int h) throws Exception {
        a.findViewById(viewId).performClick();
        // The form must have started ACTION_IMAGE_CAPTURE for a result; its EXTRA_OUTPUT Uri names
        // the file the camera would fill.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File file = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has null data because the form reads the file it named. It may resize that
        // file in place, as assertSize later shows.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        return file;
    }

    /** Hands a result to the form as the framework would (map screen, comment editor). */
    private static void result(ReportEditActivity a, int request, Intent data) {
        // Calling onActivityResult directly means the form never had to start the map or editor
        // screen. Request 3 is the map, 6 the item comment and 7 the location comment.
        a.onActivityResult(request, Activity.RESULT_OK, data);
    }

    private static void setPin(ReportEditActivity a, double mapLat, double mapLng, double pinLat, double pinLng) {
        // The first pair is the map centre and the second is the pin; a 0,0 pin stands for no pin.
        // The accuracy of 5 and the label "High St" become the saved used accuracy and postal
        // address.
        MapActivityRecord map = new MapActivityRecord();
        map.setFirstLatitude(mapLat);
        map.setFirstLongitude(mapLng);
        map.setSecondLatitude(pinLat);
        map.setSecondLongitude(pinLng);
        map.setAccuracy(5f);
        map.setLabel("High St");
        result(a, 3, new Intent().putExtra("KEY_MAP_ACTIVITY_RECORD", map));
    }

    /**
     * A static nanosecond clock that only grows, so each fix is newer than every earlier one,
     * across tests as well.
     */
    private static long fixes;

    private static void fix(double lat, double lng, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        fixes += 60_000_000_000L; // a minute apart, past the request's interval
        location.setElapsedRealtimeNanos(fixes);
        // Wall time is the same clock in milliseconds; the first call gives 60_000_000_000 ns,
        // which is 60000 ms.
        location.setTime(fixes / 1_000_000);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    /** Saves with the Save button and returns the row the app wrote (the newest one). */
    private static PoiRecord save(ReportEditActivity a) {
        a.findViewById(IdResources.saveButton).performClick();
        // The highest ID_COLUMN is the newest row. An update to that row still leaves it the
        // highest, so the saved record is the one returned.
        try (Cursor c = a.database.getReadableDatabase()
            .rawQuery("SELECT MAX(ID_COLUMN) FROM item_reports", null)) {
            c.moveToFirst();
            return a.database.getItem(c.getLong(0));
        }
    }

    private static void idleAnimations() {
        // Advancing the main looper by two seconds lets the exit animation after a save finish,
        // and the form's reset then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void startShowsTheFormWithSaveAndNewDisabledAndTheEula() {
        ItemReportDatabase db = new ItemReportDatabase(RuntimeEnvironment.getApplication());
        // Duplicate and empty types are written on purpose, so the spinner must merge them.
        for (String type : new String[] {"pothole", "Graffiti", "pothole", ""}) {
            PoiRecord r = new PoiRecord();
            r.setType(type);
            db.insertItem(r);
        }
        prefs().edit().putString("prefItemLabel", "Tree").commit();
        ReportEditActivity a = start();

        // The stored item label is used for the item label and the photo title, while the location
        // label keeps "Urgency".
        assertEquals("Tree", text(a, IdResources.itemLabel));
        assertEquals("Urgency", text(a, IdResources.locationLabel));
        assertEquals("Tree Photo", text(a, IdResources.itemPhotoTitle));
        Spinner spinner = a.findViewById(IdResources.categorySpinner);
        // The two "pothole" rows merge into one entry, the empty type is dropped, and "Other" is
        // added. The order matches a case-sensitive string sort: Graffiti, Other, pothole.
        assertEquals(3, spinner.getCount());
        assertEquals("Graffiti", spinner.getItemAtPosition(0));
        assertEquals("Other", spinner.getItemAtPosition(1));
        assertEquals("pothole", spinner.getItemAtPosition(2));
        assertEquals("NinePOI New POI", a.getSupportActionBar().getTitle());
        assertEquals("Tap Save when done", a.getSupportActionBar().getSubtitle());
        assertFalse(enabled(a, IdResources.saveButton));
        assertFalse(enabled(a, IdResources.newButton));
        // New stays hidden until prefShowNewButton is turned on.
        assertEquals(View.GONE, a.findViewById(IdResources.newButton).getVisibility());
        assertTrue(a.isFinishing()); // the expiry check

        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NinePOI v1.0", shadowOf(eula).getTitle());
        // Accepting the EULA stores eula_1 as true.
        eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("eula_1", false));
        // Resetting the shadow clears its record of the latest dialog, so null after the next
        // start means the EULA was not shown again.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eulaCancelClosesTheForm() {
        // The expiry check has finished the form already; Cancel finishes it too and stores nothing.
        ReportEditActivity a = start();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        eula.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(eula.isShowing());
        assertTrue(a.isFinishing());
        // Cancel leaves no eula_1 key, so the EULA will show again.
        assertFalse(prefs().contains("eula_1"));
    }

    private static void assertSize(File photo, int width, int height) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the header is decoded. Width and height are compared as one "WxH" string, so a
        // failure reports both.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), o);
        assertEquals(width + "x" + height, o.outWidth + "x" + o.outHeight);
    }

    private static long rows(ReportEditActivity a) {
        long rows = android.database.DatabaseUtils.queryNumEntries(a.database.getReadableDatabase(), "item_reports");
        // The form's database helper is closed after counting; later reads through it open it
        // again.
        a.database.close();
        return rows;
    }

    @Test
    public void saveWritesANewRowResetsTheFormAndWarnsOnLowSpace() throws Exception {
        // The prefix ends up in the CSV name: "report-JB-", eight digits, an underscore, six
        // digits, then ".csv".
        prefs().edit().putString("prefReportPrefix", "JB").commit();
        ReportEditActivity a = start();
        ((RatingBar) a.findViewById(IdResources.ratingBar)).setRating(3);
        result(a, 6, new Intent().putExtra("ET_COMMENT", "Deep hole"));
        result(a, 7, new Intent().putExtra("ET_COMMENT", "By the school"));
        File item = takePhoto(a, IdResources.itemPhoto, 800, 600);
        File where = takePhoto(a, IdResources.locationPhoto, 800, 600);
        setPin(a, 51.5, -0.12, 51.501, -0.121);

        // The type is the default "Other". Map latitude is the map centre, 51.5, while the URL
        // uses the pin, 51.501,-0.121, with "@" encoded as %40. The position basis is "PIN".
        PoiRecord r = save(a);
        assertEquals("Other", r.getType());
        assertEquals(3f, r.getRating(), 0);
        assertEquals("Deep hole", r.getDescription());
        assertEquals("By the school", r.getLocationDescription());
        assertEquals(item.getPath(), r.getPhotoWhatPath());
        assertEquals(where.getPath(), r.getPhotoWherePath());
        assertEquals("High St", r.getPostalAddress());
        assertEquals(51.5, r.getMapLatitude(), 0);
        assertEquals("https://maps.google.com/maps?q=description+(Other)+%4051.501,-0.121", r.getMapUrl());
        assertEquals("PIN", r.getLocationBasedOn());
        assertEquals(-0.121, r.getUsedLongitude(), 0);
        assertEquals(5f, r.getUsedAccuracy(), 0);
        assertTrue(r.getDbCsvFilePath(), r.getDbCsvFilePath().matches("report-JB-\\d{8}_\\d{6}\\.csv"));
        // Save is disabled at once, so a second tap cannot write the report twice.
        assertFalse(enabled(a, IdResources.saveButton));
        assertEquals("Deep hole", text(a, IdResources.itemComment)); // until the exit animation ends

        idleAnimations();
        // After the exit animation, comments, rating and the photo label are all reset.
        assertEquals("", text(a, IdResources.itemComment));
        assertEquals("", text(a, IdResources.locationComment));
        assertEquals(0f, ((RatingBar) a.findViewById(IdResources.ratingBar)).getRating(), 0);
        assertEquals(View.VISIBLE, a.findViewById(IdResources.itemPhotoLabel).getVisibility());
        assertTrue(item.exists()); // the saved report keeps its photos
        assertFalse(enabled(a, IdResources.saveButton));
        // Robolectric's StatFs reports no free space: the warning shows; with room it does not.
        DialogFragment warning = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SpaceWarning");
        // With zero free space reported, the limit prints as 0.0Mb.
        assertEquals("Less than 0.0Mb space on SDCard", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        warning.dismiss();
        // 100000 free blocks on the files directory give the next save enough room, so no warning
        // fragment appears.
        ShadowStatFs.registerStats(a.getExternalFilesDir(null), 100000, 100000, 100000);
        save(a);
        idleAnimations();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("SpaceWarning"));
        // The second save, made on the reset form, adds a new row rather than updating the first.
        assertEquals(2, rows(a));
    }

    @Test
    public void savingAgainBeforeTheResetUpdatesTheSameRow() {
        ReportEditActivity a = start();
        result(a, 6, new Intent().putExtra("ET_COMMENT", "first"));
        // Idling after the first save resets the form, so the second save inserts a new row.
        save(a);
        idleAnimations();
        result(a, 6, new Intent().putExtra("ET_COMMENT", "second"));
        long id = save(a).getId();
        result(a, 6, new Intent().putExtra("ET_COMMENT", "third"));
        // Without a reset in between, the third and fourth saves update the row the second one
        // created. With ids 1 and 2, row 1 keeps "first" and row 2 ends with "fourth".
        assertEquals(id, save(a).getId());
        result(a, 6, new Intent().putExtra("ET_COMMENT", "fourth"));
        PoiRecord r = save(a);
        assertEquals(id, r.getId());
        assertEquals("fourth", r.getDescription());
        assertEquals(2, rows(a));
        assertEquals("first", a.database.getItem(id - 1).getDescription());
    }

    @Test
    public void photoIsResizedTaggedShownViewedAndErasedByLongTap() throws Exception {
        ReportEditActivity a = start();
        ImageView view = a.findViewById(IdResources.itemPhoto);
        File photo = takePhoto(a, IdResources.itemPhoto, 800, 600);
        // With the default size, 800x600 is scaled down to 640x480 and keeps its aspect.
        assertSize(photo, 640, 480);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // A make tag is written into the EXIF data.
        assertEquals("ACME", exif.getAttribute(ExifInterface.TAG_MAKE));
        assertNull(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)); // geotag is off by default
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The shown bitmap is scaled to fit the box, so one side matches the view exactly.
        assertTrue(shown.getWidth() == view.getWidth() || shown.getHeight() == view.getHeight()); // fits the box
        assertEquals("Long Tap Photo to Erase it ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.findViewById(IdResources.itemPhotoLabel).getVisibility());
        assertTrue(enabled(a, IdResources.saveButton));

        view.performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(photo), viewer.getData());
        assertEquals("image/*", viewer.getType());

        // A long tap deletes the file, shows the label again and puts back the smaller empty-box
        // image.
        view.performLongClick();
        assertFalse(photo.exists());
        assertEquals(View.VISIBLE, a.findViewById(IdResources.itemPhotoLabel).getVisibility());
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() < shown.getHeight());
        view.performClick(); // an empty box takes a photo again
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void photoSizeFollowsThePreferenceAndAPortraitPhotoTurnsTheBox() throws Exception {
        prefs().edit().putString("prefPhotoSize", "160x120").commit();
        ReportEditActivity a = start();
        // A landscape photo is scaled to the preferred 160x120.
        assertSize(takePhoto(a, IdResources.itemPhoto, 800, 600), 160, 120);
        // A portrait photo swaps the preferred size, so 600x800 becomes 120x160.
        assertSize(takePhoto(a, IdResources.locationPhoto, 600, 800), 120, 160);
    }

    @Test
    public void savePicksThePositionByPriorityAndGeotagsPhotos() throws Exception {
        prefs().edit().putBoolean("prefGeotag", true).commit();
        ReportEditActivity a = start();
        // With no position at all, the saved map URL and position basis are both empty.
        PoiRecord r = save(a);
        assertEquals("", r.getMapUrl()); // no position at all
        assertEquals("", r.getLocationBasedOn());
        fix(51.5, -0.125, 8f);
        File where = takePhoto(a, IdResources.locationPhoto, 800, 600);
        ExifInterface exif = new ExifInterface(where.getPath());
        // The EXIF latitude is written as degree, minute and second rationals: 51.5 is 51 degrees
        // 30 minutes 0 seconds. The negative longitude gives the reference W.
        assertEquals("51/1,30/1,0/1000", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        assertEquals("N", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        assertEquals("W", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        fix(40.25, -3.75, 20f);
        // The location photo's position outranks the newer position the form now holds, so 51.5 is
        // used.
        r = save(a);
        assertEquals("Location Photo", r.getLocationBasedOn());
        assertEquals(51.5, r.getUsedLatitude(), 0);
        assertEquals("https://maps.google.com/maps?q=description+(Other:Location%20where%20Location%20Photo%20Taken)"
            + "+%4051.5,-0.125", r.getMapUrl());
        takePhoto(a, IdResources.itemPhoto, 800, 600);
        // An item photo taken at 40.25 outranks the location photo, and its accuracy of 20 is
        // carried with it.
        r = save(a);
        assertEquals("Item Photo", r.getLocationBasedOn());
        assertEquals(40.25, r.getUsedLatitude(), 0);
        assertEquals(20f, r.getUsedAccuracy(), 0);
        setPin(a, 48.85, 2.35, 0, 0); // the map position without a pin
        // A map position outranks both photos even without a pin. Together with the pin case, the
        // order is pin, map, item photo, location photo, then the form's own position.
        r = save(a);
        assertEquals("MAP", r.getLocationBasedOn());
        assertEquals("https://maps.google.com/maps?q=description+(Other:Location%20based%20on%20Map)+%4048.85,2.35",
            r.getMapUrl());
    }

    @Test
    public void aFixUpdatesThePositionTextAndIsTheFormPositionASaveUses() {
        ReportEditActivity a = start();
        fix(51.50742, -0.12776, 12f);
        // The label rounds to four decimals and shows the accuracy in metres with one decimal.
        assertEquals("Location: 51.5074/-0.1278 (12.0m )", text(a, IdResources.locationText));
        PoiRecord r = save(a);
        assertEquals(51.50742, r.getFormLatitude(), 1e-4); // getItem reads 6 significant digits
        assertEquals(-0.12776, r.getFormLongitude(), 1e-4);
        assertEquals(12f, r.getFormAccuracy(), 0);
        assertEquals("Where Report Saved", r.getLocationBasedOn());
        // The URL keeps the full five decimals, not the rounded label.
        assertEquals("https://maps.google.com/maps?q=description+(Other:Location%20based%20on%20User%20Location"
            + "%20When%20Report%20Made)+%4051.50742,-0.12776", r.getMapUrl());
    }

    @Test
    public void commentEditorOpensWithTextAndCaptionAndItsResultReplacesTheComment() {
        ReportEditActivity a = start();
        // Clicking the item comment opens the editor for request 6 with the "Hazard Photo"
        // caption.
        a.findViewById(IdResources.itemComment).performClick();
        ShadowActivity.IntentForResult item = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(6, item.requestCode);
        NineCommentEditor editor = Robolectric.buildActivity(NineCommentEditor.class, item.intent).setup().get();
        assertEquals("Hazard Photo", text(editor, IdResources.captionViewId));
        ((EditText) editor.findViewById(IdResources.commentEditId)).setText("Deep\nhole");
        // Back ends the editor with its text as the result, not as a cancel.
        editor.onBackPressed(); // Back returns the text
        assertTrue(editor.isFinishing());
        shadowOf(a).receiveResult(item.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The form shows the newline as a space, while the saved description keeps the newline, as
        // the final assertion checks.
        assertEquals("Deep hole", text(a, IdResources.itemComment));
        assertTrue(enabled(a, IdResources.saveButton));
        a.findViewById(IdResources.itemComment).performClick(); // opens with the current text
        editor = Robolectric.buildActivity(NineCommentEditor.class,
            shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Deep\nhole", text(editor, IdResources.commentEditId));

        a.findViewById(IdResources.locationComment).performClick();
        ShadowActivity.IntentForResult where = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(7, where.requestCode);
        editor = Robolectric.buildActivity(NineCommentEditor.class, where.intent).setup().get();
        assertEquals("Location comments", text(editor, IdResources.captionViewId));
        // Request 7 feeds the location comment.
        shadowOf(a).receiveResult(where.intent, Activity.RESULT_OK, new Intent().putExtra("ET_COMMENT", "School"));
        assertEquals("School", text(a, IdResources.locationComment));
        assertEquals("Deep\nhole", save(a).getDescription());
    }

    @Test
    public void choosingACategoryEnablesSaveAndLongPressAddsOne() {
        ReportEditActivity a = start();
        Spinner spinner = a.findViewById(IdResources.categorySpinner);
        // Saving a blank name leaves only "Other", and Save stays disabled.
        addCategory(a, spinner, "");
        assertEquals(1, spinner.getCount()); // an empty name adds nothing
        assertFalse(enabled(a, IdResources.saveButton));
        addCategory(a, spinner, "Pothole");
        assertEquals(2, spinner.getCount());
        // A new category is added and selected at once, and that selection enables Save.
        assertEquals("Pothole", spinner.getSelectedItem());
        assertTrue(enabled(a, IdResources.saveButton));
        // New disables Save again, and picking "Other" turns it back on.
        shadowOf(a).clickMenuItem(IdResources.menuNew);
        assertFalse(enabled(a, IdResources.saveButton));
        spinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("Other", spinner.getSelectedItem());
        assertTrue(enabled(a, IdResources.saveButton));
        assertEquals("Other", save(a).getType());
    }

    private static void addCategory(ReportEditActivity a, Spinner spinner, String name) {
        // The long press only posts the dialog fragment; idling shows it so its dialog can be
        // found by tag.
        spinner.performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager()
            .findFragmentByTag("AddCatDialogFragment")).getDialog();
        assertEquals("Add Category", shadowOf(dialog).getTitle());
        ((AutoCompleteTextView) dialog.findViewById(ViewResources.new_category_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsOpenAndOnReturnLabelsPhotoSizeAndNewButtonFollow() throws Exception {
        ReportEditActivity a = start();
        shadowOf(a).clickMenuItem(IdResources.menuSettings);
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        // Settings open for request 4, and every key listed must be on the screen.
        assertEquals(4, settings.requestCode);
        assertEquals(EditPreferences.class.getName(), settings.intent.getComponent().getClassName());
        PreferenceActivity screen = Robolectric.buildActivity(EditPreferences.class, settings.intent).setup().get();
        for (String key : new String[] {"prefShowNewButton", "prefEmailSubject", "prefUserName", "prefReportPrefix",
            "prefItemLabel", "prefLocationLabel", "prefPhotoSize", "prefGeotag", "prefShowLongTapHint",
            "prefDefaultCategory", "prefCheckGps", "showHintKey"}) {
            assertTrue(key, screen.findPreference(key) != null);
        }
        // The preferences are changed directly, and the form rereads them on return even though
        // the result is RESULT_CANCELED.
        prefs().edit().putString("prefItemLabel", "Tree").putString("prefLocationLabel", "Risk")
            .putString("prefPhotoSize", "1280x960").putBoolean("prefShowNewButton", true).commit();
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Tree", text(a, IdResources.itemLabel));
        assertEquals("Risk", text(a, IdResources.locationLabel));
        assertEquals("Tree Photo", text(a, IdResources.itemPhotoTitle));
        assertEquals(View.VISIBLE, a.findViewById(IdResources.newButton).getVisibility());
        File photo = takePhoto(a, IdResources.itemPhoto, 1600, 1200);
        // With the 1280x960 preference, a 1600x1200 photo is scaled to that size.
        assertSize(photo, 1280, 960);

        result(a, 6, new Intent().putExtra("ET_COMMENT", "Deep hole"));
        a.findViewById(IdResources.newButton).performClick(); // New resets the form
        assertEquals("", text(a, IdResources.itemComment));
        // New deletes a photo that was never saved and hides its own button again by disabling it.
        assertFalse(photo.exists()); // never saved, so its photo goes
        assertFalse(enabled(a, IdResources.newButton));
    }

    @Test
    public void menuShowsHelpOpensRecordsAndNewResetsTheForm() {
        ReportEditActivity a = start();
        shadowOf(a).clickMenuItem(IdResources.menuHelp);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        WebView web = help.findViewById(ViewResources.help_web_view);
        // The help page is loaded into the dialog's WebView as data.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<h2>Reporting</h2>"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client overrides web links and sends them on as ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.example.com/"));
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.example.com/", link.getDataString());
        // A mailto link becomes a chooser wrapping a send intent whose EXTRA_EMAIL holds the
        // address.
        client.shouldOverrideUrlLoading(web, "mailto:feedback@example.com");
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        shadowOf(a).clickMenuItem(IdResources.menuRecords);
        ShadowActivity.IntentForResult records = shadowOf(a).getNextStartedActivityForResult();
        // From the form, Records opens the list for request 5.
        assertEquals(5, records.requestCode);
        assertEquals(ShowRecordsDBActivity.class.getName(), records.intent.getComponent().getClassName());

        result(a, 7, new Intent().putExtra("ET_COMMENT", "School"));
        shadowOf(a).clickMenuItem(IdResources.menuNew);
        assertEquals("", text(a, IdResources.locationComment));
        // New cleared the location comment, so the next save stores an empty location description.
        assertEquals(0, save(a).getLocationDescription().length());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The expiry check has finished the form already, so YES can only be seen to close the
        // question and leave the form finishing; NO closes the question alone.
        ReportEditActivity a = start();
        a.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave application?", shadowOf(ask).getTitle());
        // NO only dismisses the question.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        a.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Each Back press builds a new dialog rather than showing the old one again.
        assertNotSame(ask, again);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void gpsOffOffersTheLocationSettingsUnlessTheCheckIsOff() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is disabled before the form starts, since the check runs while the form opens.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ReportEditActivity a = start();
        AlertDialog gps = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(0);
        assertEquals("GPS is off", shadowOf(gps).getTitle());
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the system location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        prefs().edit().putBoolean("prefCheckGps", false).commit();
        int shown = ShadowAlertDialog.getShownDialogs().size();
        start();
        // With prefCheckGps off, only one more dialog is shown.
        assertEquals(shown + 1, ShadowAlertDialog.getShownDialogs().size()); // the EULA only
    }

    @Test
    public void firstRunImportsTheDemoArchiveAndLaterRunsSkipIt() throws Exception {
        ReportEditActivity a = start();
        File demo = new File(a.getExternalFilesDir(null), "demo1.zip");
        // The buffer is sized from the copied file, so a full read proves the raw resource holds
        // at least that many bytes, and the byte comparison proves the copy matches.
        byte[] raw = new byte[(int) demo.length()];
        assertEquals(raw.length, a.getResources().openRawResource(BoolResources.demoZip).read(raw, 0, raw.length));
        assertTrue(raw.length > 0);
        assertTrue(java.util.Arrays.equals(raw, java.nio.file.Files.readAllBytes(demo.toPath())));
        Intent importer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImportDataActivity.class.getName(), importer.getComponent().getClassName());
        // The copied archive is passed to the importer as a file Uri.
        assertEquals(Uri.fromFile(demo), importer.getData());
        assertTrue(demo.delete());

        ReportEditActivity later = start();
        // A later start starts nothing and does not copy the archive again, and the run count
        // reaches 2.
        assertNull(shadowOf(later).getNextStartedActivity());
        assertFalse(demo.exists());
        assertEquals(2, prefs().getLong("prefRunCount", 0));
    }

    @Test
    public void rotationKeepsCommentsPhotoPathsPositionsAndTheRecordId() throws Exception {
        ReportEditActivity a = start();
        // Robolectric runs an old form's exit animation on; with room on the card it shows no dialog.
        ShadowStatFs.registerStats(a.getExternalFilesDir(null), 100000, 100000, 100000);
        // The fix comes first, so the photo taken afterwards records the same 51.5 position.
        fix(51.5, -0.125, 8f);
        result(a, 6, new Intent().putExtra("ET_COMMENT", "Deep hole"));
        result(a, 7, new Intent().putExtra("ET_COMMENT", "School"));
        File photo = takePhoto(a, IdResources.itemPhoto, 800, 600);
        setPin(a, 51.5, -0.12, 51.501, -0.121);

        ReportEditActivity b = rotate();
        assertEquals("Deep hole", text(b, IdResources.itemComment));
        assertEquals("School", text(b, IdResources.locationComment));
        // The item photo path and the hidden label survive recreation through the saved instance
        // state.
        assertEquals(photo.getPath(), b.itemPhotoPath);
        assertEquals(View.INVISIBLE, b.findViewById(IdResources.itemPhotoLabel).getVisibility());
        PoiRecord r = save(b);
        assertEquals("Deep hole", r.getDescription());
        assertEquals(photo.getPath(), r.getPhotoWhatPath());
        // Form, item-photo and pin positions all survive: 51.5 from the fix, 51.5 from the photo,
        // and 51.501 from the pin.
        assertEquals(51.5, r.getFormLatitude(), 0);
        assertEquals(51.5, r.getItemPhotoLatitude(), 0);
        assertEquals(51.501, r.getPinLatitude(), 0);

        ReportEditActivity c = rotate(); // while the saved form has not reset yet
        // The record id also survives recreation, so a save before the reset updates the same row
        // and only one row exists.
        assertEquals(r.getId(), save(c).getId());
        assertEquals(1, rows(c));
    }

    private ReportEditActivity rotate() {
        ReportEditActivity before = controller.get();
        // recreate destroys the form and builds a new instance from its saved state; the assertion
        // makes sure a new instance was built.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get() != before);
        return controller.get();
    }
}
