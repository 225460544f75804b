/*
 * Robolectric tests drive the saved-record screens end to end: a row is stored through
 * RecordsTest's insert, a screen is built from an intent carrying its id, and the test then
 * clicks, long-presses or flings its views and menu items. Edits are simulated by updating the row
 * directly and then delivering RESULT_OK, after which the screen is expected to show the new
 * values. The helper started pops the next activity started for a result, so successive calls
 * consume those starts in order. Screen-size qualifiers select the side-by-side list or the phone
 * list.
 */
package com.jaldazo.android.NinePOILib;

import static com.jaldazo.android.NinePOILib.RecordsTest.context;
import static com.jaldazo.android.NinePOILib.RecordsTest.insert;
import static com.jaldazo.android.NinePOILib.RecordsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaldazo.android.NinePOILib.BathamData.ExportDataActivity;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.Dialogs.HelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A saved record: the report screen, the zoom view and editor, its photos, and the two list layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordViewTest {

    /**
     * The id travels as an int extra here, while the zoom screen reads it as a long. Idling the
     * main looper runs anything posted during setup before the caller reads any views.
     */
    static ViewOldReportActivity report(int id) {
        Intent intent = new Intent(context(), ViewOldReportActivity.class).putExtra("DB_RECORD_INT", id);
        ViewOldReportActivity activity = Robolectric.buildActivity(ViewOldReportActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the next start-for-result targets the expected class, and returns its intent so
     * callers can check extras. Each call removes that start from the queue.
     */
    static Intent started(Activity activity, Class<?> expected) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    /**
     * Sends down, move and up events 20 ms apart at y = 50, moving from fromX to toX. For example,
     * 200 to 20 moves through x = 110 and is a right-to-left swipe.
     */
    static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void reportShowsSummaryDistancePhotosAndMapAndItsMenuActs() throws Exception {
        // Rating 4 with a real photo file; the last two arguments are left empty.
        int id = insert("Pothole", 4, 0L, 51.5, -0.12, RecordsTest.photo("r.jpg"), "");
        ViewOldReportActivity activity = report(id);
        assertEquals("Pothole", text(activity, ViewResources.summaryTitle));
        assertEquals("about Pothole", text(activity, ViewResources.summaryOwner));
        assertEquals("****", text(activity, ViewResources.summaryWeight));
        // No location fix has been set yet, so the distance is blank.
        assertEquals("", text(activity, ViewResources.summaryDistance));
        RecordsTest.fix(51.5, -0.1);
        // The fix differs only by 0.02° of longitude at latitude 51.5: 0.02 × 111.32 km × cos
        // 51.5° ≈ 1.39 km, shown rounded as 1.4km.
        assertEquals("Approx 1.4km", text(activity, ViewResources.summaryDistance));
        assertNotNull(((ImageView) activity.findViewById(ViewResources.photoWhat)).getDrawable());
        FragMappaFrag map = (FragMappaFrag) activity.getSupportFragmentManager().findFragmentById(ViewResources.reportMapFragment);
        assertEquals(51.5, map.getMarkerPosition().latitude, 1e-9);

        // The edit item opens the zoom screen with the row id as a long and the edit flag set.
        shadowOf(activity).clickMenuItem(ViewResources.reportEditItem);
        Intent zoom = started(activity, RecordZoomActivity.class);
        assertEquals(id, zoom.getLongExtra("ZR_Record_ID", -1));
        assertTrue(zoom.getBooleanExtra("ZR_EditMode", false));
        // Stands in for the editor's save: the row is changed directly, then RESULT_OK is
        // delivered, and the summary must show the new type.
        PoiRecord record = stored(id);
        record.setType("Crack");
        new ItemReportDatabase(activity).updateItem(record);
        shadowOf(activity).receiveResult(zoom, Activity.RESULT_OK, new Intent());
        assertEquals("Crack", text(activity, ViewResources.summaryTitle));

        // The box is the summary fragment's view, which takes the fragment's id.
        View box = activity.findViewById(ViewResources.reportSummaryFragment);
        box.performClick();
        // A plain tap opens the zoom screen without the edit flag, so it is read-only.
        assertFalse(started(activity, RecordZoomActivity.class).hasExtra("ZR_EditMode"));
        // A long press opens the editor alone: the click does not also run on release.
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Waiting past the long-press timeout plus the tap timeout lets the posted long-press
        // callback fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout(), TimeUnit.MILLISECONDS);
        box.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(started(activity, RecordZoomActivity.class).getBooleanExtra("ZR_EditMode", false));
        // Exactly one start came from the long press; had the click also run on release, a second
        // start would be queued here.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(activity).clickMenuItem(ViewResources.reportExportItem);
        assertEquals(id, started(activity, ExportDataActivity.class).getLongExtra(ExportDataActivity.REPORT_EXTRA_KEY, -1));
        shadowOf(activity).clickMenuItem(ViewResources.reportJsonExportItem);
        assertEquals(id, started(activity, ExportDataActivity.class).getLongExtra(ExportDataActivity.ZIP_JSON_EXTRA_KEY, -1));
        // With the zip preference switched off, the same JSON item puts the id under the plain
        // JSON key instead of the zip one.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putBoolean(activity.getString(StringResources.prefKeyZipExport), false).commit();
        shadowOf(activity).clickMenuItem(ViewResources.reportJsonExportItem);
        assertEquals(id, started(activity, ExportDataActivity.class).getLongExtra(ExportDataActivity.JSON_EXTRA_KEY, -1));

        shadowOf(activity).clickMenuItem(ViewResources.reportDirectionsItem);
        // saddr is the current fix and daddr is the record's stored position.
        assertEquals("http://maps.google.com/maps?saddr=51.5,-0.1&daddr=51.5,-0.12",
            shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(ViewResources.reportHelpItem);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);

        // A right-to-left fling leaves the screen open; only left-to-right closes it, with
        // RESULT_OK.
        fling(activity.findViewById(ViewResources.photoWhat), 200, 20);
        assertFalse(activity.isFinishing());
        fling(activity.findViewById(ViewResources.photoWhat), 20, 200);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * The id is cast to long to match the zoom screen's extra; the edit flag is added only when
     * asked for, so read-only intents lack the key entirely.
     */
    static ActivityController<RecordZoomActivity> zoom(int id, boolean edit) {
        Intent intent = new Intent(context(), RecordZoomActivity.class).putExtra("ZR_Record_ID", (long) id);
        if (edit) {
            intent.putExtra("ZR_EditMode", true);
        }
        return Robolectric.buildActivity(RecordZoomActivity.class, intent).setup();
    }

    @Test
    public void zoomShowsTheRecordReadOnlyAndTheEditorSavesIntoTheSameRow() {
        int id = insert("Pothole", 2, 0L, 51.5, -0.12, "", "");
        RecordZoomActivity view = zoom(id, false).get();
        assertEquals("Report", view.getSupportActionBar().getTitle());
        assertEquals("Pothole", text(view, ViewResources.poiCategory));
        assertEquals("near Pothole", text(view, ViewResources.poiLocationDescription));
        // In read-only mode the rating bar is disabled and the description cannot take focus.
        assertFalse(view.findViewById(ViewResources.poiRating).isEnabled());
        assertFalse(view.findViewById(ViewResources.poiDescription).isFocusable());
        ((EditText) view.findViewById(ViewResources.poiDescription)).setText("changed");
        view.onBackPressed();
        // Back still finishes with RESULT_OK, yet the stored description keeps its inserted value.
        assertTrue(view.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        assertEquals("about Pothole", stored(id).getDescription());

        ActivityController<RecordZoomActivity> controller = zoom(id, true);
        RecordZoomActivity editor = controller.get();
        assertEquals("Edit report", editor.getSupportActionBar().getTitle());
        ((EditText) editor.findViewById(ViewResources.poiCategory)).setText("Crack");
        ((RatingBar) editor.findViewById(ViewResources.poiRating)).setRating(5);
        ((EditText) editor.findViewById(ViewResources.poiDescription)).setText("deep");
        ((EditText) editor.findViewById(ViewResources.poiLocationDescription)).setText("by the door");
        // Leaving the screen and coming back keeps what was typed.
        controller.pause().resume();
        // The home (up) item saves all four fields into the same row and closes with RESULT_OK.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        PoiRecord saved = stored(id);
        assertEquals("Crack", saved.getType());
        assertEquals(5f, saved.getRating(), 0);
        assertEquals("deep", saved.getDescription());
        assertEquals("by the door", saved.getLocationDescription());
        // Coordinates are not editable here, so the stored latitude is unchanged after the save.
        assertEquals(51.5, saved.getUsedLatitude(), 0);
        // The save stamps a last-edit time later than zero.
        assertTrue(saved.getLastEdit() > 0);

        // An id no longer stored opens an empty view, which closes as any other.
        RecordZoomActivity missing = zoom(id + 1, false).get();
        assertEquals("", text(missing, ViewResources.poiCategory));
        missing.onBackPressed();
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aTapOnAPhotoOpensAViewerOrBigPictureAndALongPressSharesIt() throws Exception {
        String path = RecordsTest.photo("p.jpg");
        int id = insert("Pothole", 2, 0L, 51.5, -0.12, path, "");
        ViewOldReportActivity activity = report(id);
        View photo = activity.findViewById(ViewResources.photoWhat);

        // With no app registered for viewing images, a tap opens the in-app BigPicture screen with
        // the file path as its extra.
        photo.performClick();
        Intent big = started(activity, BigPicture.class);
        assertEquals(path, big.getStringExtra("KEY_BIG_PIC"));
        BigPicture picture = Robolectric.buildActivity(BigPicture.class, big).setup().get();
        ImageView image = (ImageView) picture.findViewById(ViewResources.bigPictureImage);
        assertNotNull(image.getDrawable());
        // Tapping the large image closes that screen.
        image.performClick();
        assertTrue(picture.isFinishing());

        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(android.net.Uri.fromFile(new java.io.File(path)), "image/jpg");
        android.content.pm.ResolveInfo viewer = new android.content.pm.ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.View";
        // After a viewer is registered for ACTION_VIEW on this file as image/jpg, the same tap
        // starts a chooser that wraps the view intent instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, viewer);
        photo.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A long press starts a chooser wrapping ACTION_SEND, with the photo's file Uri as its
        // stream.
        photo.performLongClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(path, ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    @Config(qualifiers = "large")
    public void aLargeScreenShowsTheRecordBesideTheListAndItsMenuActs() {
        int id = insert("Pothole", 2, 0L, 51.5, -0.12, "", "");
        ActivityController<ShowRecordsDBActivity> controller = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup();
        ShowRecordsDBActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        View info = activity.findViewById(ViewResources.infoLayout);
        // The detail pane stays hidden until a row is chosen.
        assertEquals(View.INVISIBLE, info.getVisibility());
        shadowOf(RecordsTest.list(activity)).performItemClick(0);
        ShadowLooper.idleMainLooper();
        // On a large screen, a row tap fills the side pane in place and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewResources.infoPhotoLayout).getVisibility());
        assertEquals("Pothole", text(activity, ViewResources.poiCategory));
        // The photo fragment holds the chosen record, which is checked by its id.
        assertEquals(id, ((FragRecordPhoto) activity.getSupportFragmentManager()
            .findFragmentById(ViewResources.sdbPhotoFragment)).rec.getId());

        shadowOf(activity).clickMenuItem(ViewResources.sdbEditItem);
        Intent zoom = started(activity, RecordZoomActivity.class);
        assertEquals(id, zoom.getLongExtra("ZR_Record_ID", -1));
        PoiRecord record = stored(id);
        record.setType("Crack");
        new ItemReportDatabase(activity).updateItem(record);
        shadowOf(activity).receiveResult(zoom, Activity.RESULT_OK, new Intent());
        assertEquals("Crack", text(activity, ViewResources.poiCategory));
        // The list row is refreshed along with the pane after the edit result.
        assertEquals("Crack", RecordsTest.types(activity));

        shadowOf(activity).clickMenuItem(ViewResources.sdbExportItem);
        assertEquals(id, started(activity, ExportDataActivity.class).getLongExtra(ExportDataActivity.REPORT_EXTRA_KEY, -1));
        shadowOf(activity).clickMenuItem(ViewResources.sdbJsonExportItem);
        assertEquals(id, started(activity, ExportDataActivity.class).getLongExtra(ExportDataActivity.ZIP_JSON_EXTRA_KEY, -1));

        // Shown again after a restart, unless it has gone from the database.
        controller.recreate();
        // The chosen record survives recreation, so the pane is visible again.
        assertEquals(View.VISIBLE, controller.get().findViewById(ViewResources.infoLayout).getVisibility());
        new ItemReportDatabase(activity).deleteItem(id);
        // A tap on its row, still listed, shows nothing new.
        shadowOf(RecordsTest.list(controller.get())).performItemClick(0);
        // After the row is deleted, the recreated activity finds no record to restore and leaves
        // the pane hidden.
        controller.recreate();
        assertEquals(View.INVISIBLE, controller.get().findViewById(ViewResources.infoLayout).getVisibility());
    }

    @Test
    @Config(qualifiers = "small")
    public void aSmallScreenUsesThePhoneListWhoseContextMenuDeletesTheChosenRecord() {
        int first = insert("A", 2, 1000L, 0, 0, "", "");
        int second = insert("B", 2, 2000L, 0, 0, "", "");
        ShowRecordsDBActivity activity = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A small screen loads the phone list fragment into the list slot.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewResources.sdbListFragment)
            instanceof Frag_sdb_frag_ph);
        // Row order is not assumed; the first letter of the listed types tells whether A is at row
        // 0 or row 1.
        int position = "A".equals(RecordsTest.types(activity).substring(0, 1)) ? 0 : 1;
        shadowOf(RecordsTest.list(activity)).performItemClick(position);
        // On the phone list, a tap opens the report screen with the chosen row's int id.
        assertEquals(first, started(activity, ViewOldReportActivity.class).getIntExtra("DB_RECORD_INT", -1));

        // A long press on the other row opens the context menu; its Delete removes that record, not the tapped one.
        ListView list = RecordsTest.list(activity);
        list.showContextMenuForChild(list.getChildAt(1 - position));
        ShadowLooper.idleMainLooper();
        // The context menu appears as an AlertDialog whose first entry is Delete.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Delete", menu.getAdapter().getItem(0).toString());
        shadowOf(menu).performItemClick(0);
        ShadowLooper.idleMainLooper();
        // Only the long-pressed row B is removed; A stays in the database and is the only type
        // left in the list.
        assertNotNull(stored(first));
        assertNull(stored(second));
        assertEquals("A", RecordsTest.types(activity));
    }
}
