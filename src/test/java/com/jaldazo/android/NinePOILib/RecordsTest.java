/*
 * Robolectric tests that drive the saved-reports list screen from outside. Static helpers write
 * PoiRecord rows into ItemReportDatabase on the application context, so each activity sees the
 * same rows when it starts. Other helpers push a simulated network position through the shadow
 * LocationManager, rebuild adapter rows, and press dialog buttons, idling the main looper after
 * each step so posted work has run. The tests open the list from the form's menu, step through
 * every sort order and the category filter, and delete through the multi-select action mode; a
 * stub media provider records the paths the list asks the media index to drop.
 */
package com.jaldazo.android.NinePOILib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOI.MyActivity;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The saved-records list: rows, sort and filter, delete, clear cache, opening a record.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    static Context context() {
        // Helpers and activities share this one application, so a row written here is the row an
        // activity later reads.
        return RuntimeEnvironment.getApplication();
    }

    /** A JPEG file under Pictures, as the camera leaves one. */
    static String photo(String name) throws Exception {
        // The directory may already exist from an earlier call, so the result of mkdirs is not
        // checked.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 JPEG at quality 90 decodes to a bitmap, so a row that points at it can
            // show a thumbnail.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Returns the database id narrowed from the long that insertItem gives back. The description
     * and location description are built from the type, for example "about Pothole", so rows can
     * be told apart by their text.
     */
    static int insert(String type, float rating, long time, double lat, double lng, String what, String csv) {
        PoiRecord record = new PoiRecord();
        record.setType(type);
        record.setRating(rating);
        record.setAndroidTime(time);
        record.setDescription("about " + type);
        record.setLocationDescription("near " + type);
        record.setUsedLatitude(lat);
        record.setUsedLongitude(lng);
        record.setPhotoWhatPath(what);
        record.setDbCsvFilePath(csv);
        ItemReportDatabase db = new ItemReportDatabase(context());
        int id = (int) db.insertItem(record);
        // The connection is closed here, and the activity under test opens its own.
        db.close();
        return id;
    }

    static PoiRecord stored(int id) {
        ItemReportDatabase db = new ItemReportDatabase(context());
        // Tests read a null result as proof that the row was deleted.
        PoiRecord record = db.getItem(id);
        db.close();
        return record;
    }

    static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamped with the current time so the position counts as fresh.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // simulateLocation only queues delivery to the listeners; idling runs them, so distances
        // are recomputed before the test reads the list.
        ShadowLooper.idleMainLooper();
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(IdResources.listViewId);
    }

    static String types(Activity activity) {
        StringBuilder types = new StringBuilder();
        ListView list = list(activity);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Types are taken in adapter order and joined by single spaces. Rows B and C give "B
            // C", and an empty list gives "".
            types.append(((PoiRecord) list.getAdapter().getItem(i)).getType()).append(' ');
        }
        return types.toString().trim();
    }

    static String rowText(ListView list, int position, int id) {
        // Passing null as the recycled view makes the adapter inflate a new row from its current
        // data, with no layout pass.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the dialog's dismissal and any list reload it posts finish before the next
        // assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // undecodable files decode to null, as on a device
    public void recordsMenuOpensTheListWithEveryRecordTheStorageLabelAndTheSpaceWarning() throws Exception {
        String what = photo("w1.jpg");
        // Text bytes with a .jpg name give a photo path that exists but does not decode.
        File broken = new File(new File(what).getParentFile(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        // 86400000 ms is one day after the epoch, which the row shows as 02/01/70 00:00. A rating
        // of 3 is shown as three stars.
        insert("Pothole", 3, 86400000L, 51.5, -0.12, what, "");
        insert("Light", 5, 0L, 51.6, -0.13, broken.getPath(), "");
        // Mounted storage, as on a device: the form's first run copies its demo archive there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyActivity form = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The list is reached through the form's Records menu item, and the test then builds it
        // from the intent that was started.
        shadowOf(form).clickMenuItem(IdResources.menuRecords);
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(ShowRecordsDBActivity.class.getName(), intent.getComponent().getClassName());

        ShowRecordsDBActivity activity = Robolectric.buildActivity(ShowRecordsDBActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Saved reports", activity.getSupportActionBar().getSubtitle());
        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        // The position arrives after the list is built. The Pothole row at 51.5,-0.12 sits 0.02
        // degrees of longitude from 51.5,-0.1, which is about 0.02 x 111.3 km x cos 51.5 = 1.39
        // km, shown as "Approx 1.4km".
        fix(51.5, -0.1);
        // The starting sort order is not pinned down here, so the Pothole row is found by its
        // type.
        int pothole = "Pothole".equals(((PoiRecord) list.getAdapter().getItem(0)).getType()) ? 0 : 1;
        assertEquals("Pothole", rowText(list, pothole, ViewResources.text_category));
        assertEquals("02/01/70 00:00", rowText(list, pothole, ViewResources.text_timestamp));
        assertEquals("about Pothole", rowText(list, pothole, ViewResources.text_description));
        assertEquals("Approx 1.4km", rowText(list, pothole, ViewResources.text_distance));
        assertEquals("***", rowText(list, pothole, ViewResources.text_rating));
        View row = list.getAdapter().getView(pothole, null, list);
        assertNotNull(((android.widget.ImageView) row.findViewById(ViewResources.photo_what)).getDrawable());
        // Neither record has a where-photo path, so that image slot stays invisible.
        assertEquals(View.INVISIBLE, row.findViewById(ViewResources.photo_where).getVisibility());
        // The row, used again for a photo that does not decode, shows no thumbnail.
        row = list.getAdapter().getView(1 - pothole, row, list);
        assertNull(((android.widget.ImageView) row.findViewById(ViewResources.photo_what)).getDrawable());

        TextView storage = (TextView) activity.findViewById(IdResources.storageTextId);
        // The two small photo files round to 0.0M, and the label keeps its normal colour.
        assertEquals("Storage Used is 0.0M", storage.getText().toString());
        assertEquals(activity.getResources().getColor(ColorResources.storageNormalColor), storage.getCurrentTextColor());
        // Robolectric reports no free space, which is under FileUtils.defaultSize.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SpaceWarning"));
    }

    @Test
    public void sortAndCategoryFilterOrderTheListAndComeBack() {
        // Rows have distinct times and ratings, so each sort gives one fixed order. The 0,0 row
        // stands for a record with no position.
        insert("B", 1, 2000L, 51.52, -0.1, "", "");
        insert("A", 5, 1000L, 51.51, -0.1, "", "");
        insert("A", 3, 3000L, 0, 0, "", "");
        ShowRecordsDBActivity activity = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        fix(51.5, -0.1);
        Spinner sort = (Spinner) activity.findViewById(IdResources.sortSpinnerId);
        // There is one row of keys per sort option: options 0 and 1 read the time, 2 and 3 the
        // distance, 4 and 5 the rating.
        float[][] keys = new float[6][];
        for (int i = 0; i < 6; i++) {
            // setSelection only posts the selection; idling delivers it, and the list is then
            // re-sorted.
            sort.setSelection(i);
            ShadowLooper.idleMainLooper();
            ListView list = list(activity);
            keys[i] = new float[3];
            for (int j = 0; j < 3; j++) {
                PoiRecord record = (PoiRecord) list.getAdapter().getItem(j);
                keys[i][j] = i < 2 ? record.getAndroidTime() : i < 4 ? record.getDistance() : record.getRating();
            }
        }
        // oldest, newest, nearest (no position last), furthest, best, worse
        assertArrayEquals(new float[] {1000, 2000, 3000}, keys[0]);
        assertArrayEquals(new float[] {3000, 2000, 1000}, keys[1]);
        // The no-position row gets the distance 1000000 and so sorts last when nearest is first. A
        // at 51.51 is about 1.1 km away and B at 51.52 about 2.2 km, so A comes before B.
        assertEquals(1000000f, keys[2][2], 0);
        assertTrue(keys[2][0] < keys[2][1]);
        assertEquals(1000000f, keys[3][0], 0);
        assertTrue(keys[3][1] > keys[3][2]);
        assertArrayEquals(new float[] {5, 3, 1}, keys[4]);
        assertArrayEquals(new float[] {1, 3, 5}, keys[5]);
        // The loop ends on option 5, which is stored under the sort preference key as its label.
        assertEquals("Worse", PreferenceManager.getDefaultSharedPreferences(activity)
            .getString(activity.getString(StringResources.sortPrefKey), ""));

        // The label toggles the filter; the album spinner picks the category.
        activity.findViewById(IdResources.actionViewId).performClick();
        // Position 1 of the album spinner is category B with these rows, so only B remains.
        Spinner album = (Spinner) activity.findViewById(IdResources.albumSpinnerId);
        album.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertTrue(album.isEnabled());
        assertEquals("B", types(activity));

        // A new activity reads back the stored sort, the album and the filter checkbox, and starts
        // already filtered.
        ShowRecordsDBActivity again = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Worse", ((Spinner) again.findViewById(IdResources.sortSpinnerId)).getSelectedItem());
        assertEquals("B", ((Spinner) again.findViewById(IdResources.albumSpinnerId)).getSelectedItem());
        assertTrue(((android.widget.CheckBox) again.findViewById(IdResources.filterCheckBoxId)).isChecked());
        assertEquals("B", types(again));
        // Clicking the label again turns the filter off, and all three rows come back.
        again.findViewById(IdResources.actionViewId).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, list(again).getAdapter().getCount());
    }

    static void assertArrayEquals(float[] expected, float[] actual) {
        // A tolerance of 0.01 absorbs float rounding in computed distances; times and ratings
        // compare exactly.
        org.junit.Assert.assertArrayEquals(expected, actual, 0.01f);
    }

    /** Checks the rows at the positions and presses Delete in the multi-select action bar. */
    static void deleteChecked(ShowRecordsDBActivity activity, int... positions) {
        ListView list = list(activity);
        for (int position : positions) {
            // Checking a row in modal multi-choice mode starts the list's action mode.
            list.setItemChecked(position, true);
        }
        // The action mode and its callback are private AbsListView fields. Reading them by
        // reflection lets the test press Delete just as the action bar would.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        AbsListView.MultiChoiceModeListener callback = ReflectionHelpers.getField(list, "mMultiChoiceModeCallback");
        callback.onActionItemClicked(mode, mode.getMenu().findItem(IdResources.deleteItemId));
        ShadowLooper.idleMainLooper();
    }

    /** The media index: Robolectric's own answers a delete by path with an exception. */
    public static class MediaRows extends android.content.ContentProvider {
        /**
         * The list is static and outlives a single provider instance, so the test that uses it
         * clears it first.
         */
        static final List<String> deleted = new java.util.ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(android.net.Uri u, String s, String[] a) {
            // The first selection argument is recorded, and the test expects it to be the deleted
            // photo's path.
            deleted.add(a[0]);
            return 0;
        }
    }

    @Test
    public void multiSelectDeleteAsksAndCancelDeletesNothingNowOrLater() throws Exception {
        // The provider is registered under the "media" authority before the activity starts, so
        // the list's delete calls reach it.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        MediaRows.deleted.clear();
        File dir = context().getExternalFilesDir(null);
        String what = photo("d1.jpg");
        // The record stores the CSV by bare name, and deleting the record removes that file from
        // the external files directory.
        new File(dir, "d1.csv").createNewFile();
        int first = insert("A", 1, 1000L, 0, 0, what, "d1.csv");
        int second = insert("B", 2, 2000L, 0, 0, "", "");
        int third = insert("C", 3, 3000L, 0, 0, "", "");
        ShowRecordsDBActivity activity = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((Spinner) activity.findViewById(IdResources.sortSpinnerId)).setSelection(0);
        ShadowLooper.idleMainLooper();

        // C is checked, and then the confirmation is cancelled.
        deleteChecked(activity, 2);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete the selected reports?", shadowOf(confirm).getMessage().toString());
        click(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(stored(third));

        // Deleting A removes its row, its photo and its CSV, and passes the photo path to the
        // media index; B and C stay.
        deleteChecked(activity, 0);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(stored(first));
        assertNotNull(stored(second));
        assertNotNull(stored(third));
        assertFalse(new File(what).exists());
        assertFalse(new File(dir, "d1.csv").exists());
        assertTrue(MediaRows.deleted.contains(what));
        assertEquals("B C", types(activity));

        // The menu's Delete confirms what is queued: nothing is left of the cancelled choice.
        shadowOf(activity).clickMenuItem(IdResources.deleteItemId);
        // The latest dialog is confirmed, and B and C both survive.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("B C", types(activity));
    }

    @Test
    public void menuDeleteWithNothingQueuedToastsAndClearCacheCountsTheFiles() throws Exception {
        File dir = context().getExternalFilesDir(null);
        for (String name : new String[] {"a.9poi", "b.csv"}) {
            File file = new File(dir, name);
            file.createNewFile();
            // Both files are dated a minute back, and both are counted in the "2 files deleted"
            // toast.
            file.setLastModified(System.currentTimeMillis() - 60000);
        }
        ShowRecordsDBActivity activity = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(activity).clickMenuItem(IdResources.deleteItemId);
        // Delete from the menu with no row checked shows a toast rather than a confirmation.
        assertEquals("No reports selected", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(IdResources.clearItemId);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("2 files deleted", ShadowToast.getTextOfLatestToast());
        // After clearing, the external files directory is empty.
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void aTapOpensTheReportAndTheListShowsEditsOnReturn() {
        int id = insert("Pothole", 3, 1000L, 51.5, -0.12, "", "");
        ShowRecordsDBActivity activity = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Tapping a row starts the report viewer and passes the row's database id under
        // DB_RECORD_INT.
        shadowOf(list(activity)).performItemClick(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewOldReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("DB_RECORD_INT", -1));

        PoiRecord record = stored(id);
        record.setType("Crack");
        // The row is changed directly in the database, so only a reload on return can show the new
        // type.
        new ItemReportDatabase(activity).updateItem(record);
        // Returning RESULT_OK to the list is what makes it reload; "Crack" then appears.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertEquals("Crack", types(activity));
    }

    @Test
    public void distanceLabelsAndStars() {
        PoiRecord record = new PoiRecord();
        record.setUsedLatitude(51.5);
        record.setUsedLongitude(0.0);
        // A longitude of 0 is treated as no position, so the distance becomes 1000000 even though
        // the reference point is close by.
        PhotoUtils.updateDistance(record, new LatLng(51.5, -0.1));
        assertEquals(1000000f, record.getDistance(), 0);
        // Both the no-position distance and Float.MAX_VALUE format as empty text.
        assertEquals("", PhotoUtils.formatDistance(record.getDistance(), true));
        assertEquals("", PhotoUtils.formatDistance(Float.MAX_VALUE, true));
        assertEquals("Approx 850.0m", PhotoUtils.formatDistance(850f, true));
        // The flag adds the "Approx" prefix. Distances under a kilometre show metres with one
        // decimal, and larger ones show km with one decimal, so 1534 becomes "1.5km".
        assertEquals("1.5km", PhotoUtils.formatDistance(1534f, false));
        // A half-star rating gives no star text.
        assertEquals("", PhotoUtils.stars(2.5f));
    }
}
