package com.jaldazo.android.NinePOILib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.a.m;
import com.google.android.gms.maps.a.y;
import com.google.android.gms.maps.a.z;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.a.v;
import com.jaldazo.android.NinePOI.MyActivity;
import com.jaldazo.android.NinePOILib.DataChunks.MapActivityRecord;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapScreensTest.OneAddressGeocoder.class)
public class MapScreensTest {

    /** Android's Geocoder answering every lookup with {@code address}, or with nothing while it is null. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> list = new ArrayList<Address>();
            if (address != null) {
                list.add(address);
            }
            return list;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Reverse geocoding runs at once on the calling thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OneAddressGeocoder.address = null;
        // Mounted storage, as on a device: the form's first run copies its demo archive there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static Object get(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    private static List<?> markers(FragMappaFrag fragment) throws Exception {
        return (List<?>) get(fragment.map, "markers");
    }

    private void fix(String provider, double lat, double lng, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static ActivityController<NineMapActivity> openMap(Intent intent) {
        return Robolectric.buildActivity(NineMapActivity.class, intent).setup();
    }

    private static FragMapEdit mapFragment(NineMapActivity activity) {
        return (FragMapEdit) activity.getSupportFragmentManager().findFragmentById(ViewResources.mapEditFragment);
    }

    private static MapActivityRecord result(Activity activity) {
        Intent data = shadowOf(activity).getResultIntent();
        return data.getParcelableExtra("KEY_MAP_ACTIVITY_RECORD");
    }

    private static int toastsSaying(String text) throws Exception {
        int count = 0;
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (text.equals(get(shadowOf(toast), "text"))) {
                count++;
            }
        }
        return count;
    }

    private static Intent nextStarted(Activity activity, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static Address address(String line) {
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, line);
        address.setLocality("Town");
        address.setPostalCode("12345");
        address.setCountryName("Land");
        return address;
    }

    private long insert(String type, double lat, double lng, float accuracy) {
        PoiRecord record = new PoiRecord();
        record.setType(type);
        record.setUsedLatitude(lat);
        record.setUsedLongitude(lng);
        record.setUsedAccuracy(accuracy);
        return new ItemReportDatabase(context).insertItem(record);
    }

    private ViewOldReportActivity showReport(long id) {
        Intent intent = new Intent(context, ViewOldReportActivity.class).putExtra("DB_RECORD_INT", (int) id);
        return Robolectric.buildActivity(ViewOldReportActivity.class, intent).setup().get();
    }

    private static FragMappaFrag reportMap(ViewOldReportActivity report) {
        return (FragMappaFrag) report.getSupportFragmentManager().findFragmentById(ViewResources.reportMapFragment);
    }

    @Test
    public void formOpensTheMapAtItsPinAndSavesTheReturnedRecord() throws Exception {
        MyActivity form = Robolectric.buildActivity(MyActivity.class).setup().get();
        form.findViewById(IdResources.actionButton).performClick();
        Intent mapIntent = nextStarted(form, NineMapActivity.class);
        NineMapActivity map = openMap(mapIntent).get();
        FragMapEdit fragment = mapFragment(map);
        assertTrue(markers(fragment).isEmpty());
        fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 8F);
        OneAddressGeocoder.address = address("1 Main St");
        View mapView = map.findViewById(ViewResources.mapView);
        tap(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f);
        LatLng pin = fragment.getMarkerPosition();
        map.findViewById(ViewResources.doneButton).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        shadowOf(form).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        String summary = ((TextView) form.findViewById(IdResources.summary)).getText().toString();
        assertEquals(String.format("1 Main St Town 12345 Land Location: %.4f/%.4f", pin.latitude, pin.longitude), summary);
        form.findViewById(IdResources.actionButton).performClick();
        Intent again = nextStarted(form, NineMapActivity.class);
        assertEquals(pin.latitude, again.getDoubleExtra("PinLat", 0), 0);
        assertEquals(pin.longitude, again.getDoubleExtra("PinLng", 0), 0);
        FragMapEdit reopened = mapFragment(openMap(again).get());
        assertEquals(1, markers(reopened).size());
        assertEquals(pin, reopened.getMarkerPosition());

        form.findViewById(IdResources.saveButton).performClick();
        List<?> rows = new ItemReportDatabase(context).getAllItems();
        PoiRecord saved = (PoiRecord) rows.get(rows.size() - 1);
        // getItem reads numbers back as text: six significant digits.
        assertEquals(pin.latitude, saved.getPinLatitude(), 1e-4);
        assertEquals(pin.longitude, saved.getPinLongitude(), 1e-6);
        assertEquals(51.5, saved.getMapLatitude(), 0);
        assertEquals(8F, saved.getMapAccuracy(), 0);
        assertEquals("1 Main St Town 12345 Land", saved.getPostalAddress());
    }

    @Test
    public void tapPlacesOneDraggablePinWithItsHintAndDraggingMovesIt() throws Exception {
        NineMapActivity map = openMap(new Intent(context, NineMapActivity.class)).get();
        FragMapEdit fragment = mapFragment(map);
        fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 8F);
        View mapView = map.findViewById(ViewResources.mapView);
        Button centre = (Button) map.findViewById(ViewResources.directionsButton);
        String hint = context.getString(StringResources.markerHint);
        float x = mapView.getWidth() / 2f + 40;
        float y = mapView.getHeight() / 2f;
        assertEquals("Pin my location", centre.getText().toString());

        tap(mapView, x, y);
        tap(mapView, x - 100, y - 100);
        assertEquals(1, markers(fragment).size());
        assertEquals(true, get(markers(fragment).get(0), "draggable"));
        assertEquals(1, toastsSaying(hint));
        assertEquals("Remove pin", centre.getText().toString());
        LatLng placed = fragment.getMarkerPosition();

        OneAddressGeocoder.address = address("2 High St");
        touch(mapView, MotionEvent.ACTION_DOWN, x, y);
        touch(mapView, MotionEvent.ACTION_MOVE, x + 30, y);
        touch(mapView, MotionEvent.ACTION_UP, x + 60, y);
        ShadowLooper.idleMainLooper();
        LatLng dragged = fragment.getMarkerPosition();
        assertEquals(placed.latitude, dragged.latitude, 1e-9);
        assertTrue(dragged.longitude > placed.longitude);
        assertEquals(1, markers(fragment).size());

        shadowOf(map).clickMenuItem(android.R.id.home);
        assertTrue(map.isFinishing());
        MapActivityRecord record = result(map);
        assertEquals(dragged.longitude, record.getSecondLongitude(), 0);
        assertEquals("2 High St Town 12345 Land", record.getLabel());

        // With the hint switched off a new pin comes without it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(StringResources.prefKeyShowHint), false).commit();
        centre.performClick();
        tap(mapView, x, y);
        assertEquals(1, markers(fragment).size());
        assertEquals(1, toastsSaying(hint));
    }

    @Test
    public void centreButtonDropsAPinAtMyLocationOrRemovesItAndBackReturnsNoPin() throws Exception {
        NineMapActivity map = openMap(new Intent(context, NineMapActivity.class)).get();
        FragMapEdit fragment = mapFragment(map);
        Button centre = (Button) map.findViewById(ViewResources.directionsButton);
        // No fix yet: nothing to pin, and the label still offers it.
        centre.performClick();
        assertTrue(markers(fragment).isEmpty());
        assertEquals("Pin my location", centre.getText().toString());

        fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 8F);
        centre.performClick();
        assertEquals(new LatLng(51.5, -0.12), fragment.getMarkerPosition());
        assertEquals(new LatLng(51.5, -0.12), get(fragment.map, "target"));
        assertEquals("Remove pin", centre.getText().toString());
        // Dropping it again moves the one pin.
        fragment.dropMarkerAtMyLocation();
        assertEquals(1, markers(fragment).size());
        centre.performClick();
        assertTrue(markers(fragment).isEmpty());
        assertNull(fragment.getMarkerPosition());
        assertEquals("Pin my location", centre.getText().toString());

        map.onBackPressed();
        assertTrue(map.isFinishing());
        MapActivityRecord record = result(map);
        assertEquals(0.0, record.getSecondLatitude(), 0);
        assertEquals(0.0, record.getSecondLongitude(), 0);
        assertEquals("", record.getLabel());
        assertEquals(51.5, record.getFirstLatitude(), 0);
        assertEquals(-0.12, record.getFirstLongitude(), 0);
        assertEquals(8F, record.getAccuracy(), 0);
    }

    @Test
    public void geocoderMissesLeaveNoLabelAndARemovedPinsAddressIsNotKept() throws Exception {
        NineMapActivity map = openMap(new Intent(context, NineMapActivity.class)).get();
        fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 8F);
        View mapView = map.findViewById(ViewResources.mapView);
        float x = mapView.getWidth() / 2f + 40;
        float y = mapView.getHeight() / 2f;
        tap(mapView, x, y);
        assertEquals(1, toastsSaying("No Address found"));
        assertEquals("", mapFragment(map).createMapActivityRecord().getLabel());

        // Without centring on load no pin is looked up: a removed pin's address must not
        // become the label of the next one.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(StringResources.prefKeyCenterOnLoad), false).commit();
        map = openMap(new Intent(context, NineMapActivity.class)).get();
        mapView = map.findViewById(ViewResources.mapView);
        OneAddressGeocoder.address = address("3 Old Rd");
        tap(mapView, x, y);
        map.findViewById(ViewResources.directionsButton).performClick();
        ShadowLooper.idleMainLooper();
        tap(mapView, x, y);
        assertEquals(1, markers(mapFragment(map)).size());
        assertEquals("", mapFragment(map).createMapActivityRecord().getLabel());
    }

    @Test
    public void savedRecordShowsItsTitledMarkerCircleAndCameraAndOnlyTheLatestRecord() throws Exception {
        long id = insert("Pothole", 48.85, 2.35, 12F);
        ViewOldReportActivity report = showReport(id);
        FragMappaFrag fragment = reportMap(report);
        assertEquals(1, markers(fragment).size());
        assertEquals("Pothole", get(markers(fragment).get(0), "title"));
        assertEquals(new LatLng(48.85, 2.35), fragment.getMarkerPosition());
        List<?> circles = (List<?>) get(fragment.map, "circles");
        assertEquals(1, circles.size());
        assertEquals(new LatLng(48.85, 2.35), get(circles.get(0), "center"));
        assertEquals(12.0, (Double) get(circles.get(0), "radius"), 0);
        assertEquals(context.getResources().getColor(ColorResources.accuracyFill), get(circles.get(0), "fillColor"));
        assertEquals(context.getResources().getColor(ColorResources.accuracyStroke), get(circles.get(0), "strokeColor"));
        assertEquals(new LatLng(48.85, 2.35), get(fragment.map, "target"));
        assertEquals(18F, get(fragment.map, "zoom"));

        // The record is moved in the editor; back on the report the map shows only its new place.
        ItemReportDatabase database = new ItemReportDatabase(context);
        PoiRecord moved = database.getItem(id);
        moved.setUsedLatitude(48.86);
        database.updateItem(moved);
        shadowOf(report).clickMenuItem(ViewResources.reportEditItem);
        shadowOf(report).receiveResult(nextStarted(report, RecordZoomActivity.class), Activity.RESULT_OK, new Intent());
        assertEquals(1, markers(fragment).size());
        assertEquals(new LatLng(48.86, 2.35), fragment.getMarkerPosition());
        assertEquals(new LatLng(48.86, 2.35), get(fragment.map, "target"));
    }

    @Test
    public void satelliteToggleIsSavedAndRestoredAndRecentreGoesBackToTheMarker() throws Exception {
        long id = insert("Pothole", 48.85, 2.35, 12F);
        ViewOldReportActivity report = showReport(id);
        FragMappaFrag fragment = reportMap(report);
        String key = context.getString(StringResources.prefKeySatellite);
        assertEquals(1, get(fragment.map, "type"));
        report.findViewById(ViewResources.toggleButton).performClick();
        assertEquals(2, get(fragment.map, "type"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false));
        // A map fragment whose view is made again (detached, then attached) shows its own map, in the saved mode.
        FragMappaFrag added = new FragMappaFrag();
        report.getSupportFragmentManager().beginTransaction().add(android.R.id.content, added).commitNow();
        report.getSupportFragmentManager().beginTransaction().detach(added).commitNow();
        report.getSupportFragmentManager().beginTransaction().attach(added).commitNow();
        assertEquals(2, get(((MapView) added.getView().findViewById(ViewResources.mapView)).a(), "type"));

        FragMappaFrag next = reportMap(showReport(id));
        assertEquals(2, get(next.map, "type"));
        next.getView().findViewById(ViewResources.toggleButton).performClick();
        assertEquals(1, get(next.map, "type"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true));

        fragment.map.a(com.google.android.gms.maps.b.a(new LatLng(10, 10)));
        report.findViewById(ViewResources.directionsButton).performClick();
        assertEquals(new LatLng(48.85, 2.35), get(fragment.map, "target"));
    }

    @Test
    public void directionsRunFromMyLocationToTheRecord() throws Exception {
        ViewOldReportActivity report = showReport(insert("Pothole", 48.85, 2.35, 12F));
        shadowOf(report).clickMenuItem(ViewResources.reportDirectionsItem);
        assertNull(shadowOf(report).getNextStartedActivity());

        fix(LocationManager.GPS_PROVIDER, 48.8, 2.3, 5F);
        shadowOf(report).clickMenuItem(ViewResources.reportDirectionsItem);
        Intent directions = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?saddr=48.8,2.3&daddr=48.85,2.35", directions.getDataString());
    }

    @Test
    public void locationFixesReachTheFormTheReportAndTheList() throws Exception {
        MyActivity form = Robolectric.buildActivity(MyActivity.class).setup().get();
        fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 8F);
        String position = ((TextView) form.findViewById(IdResources.locationText)).getText().toString();
        assertTrue(position, position.startsWith("Location: 51.5000/-0.1200 ("));

        ViewOldReportActivity report = showReport(insert("Pothole", 48.85, 2.35, 12F));
        TextView distance = (TextView) report.findViewById(ViewResources.summaryDistance);
        assertEquals("", distance.getText().toString());
        fix(LocationManager.NETWORK_PROVIDER, 48.86, 2.35, 5F);
        assertTrue(distance.getText().toString(), distance.getText().toString().endsWith("km"));

        ShowRecordsDBActivity list = Robolectric.buildActivity(ShowRecordsDBActivity.class).setup().get();
        fix(LocationManager.NETWORK_PROVIDER, 48.87, 2.35, 5F);
        Object sdb = list.getSupportFragmentManager().findFragmentById(ViewResources.sdbListFragment);
        assertEquals(48.87, get(sdb, "latitude"));
    }

    @Test
    public void playServicesCheckAndMapsInitializerLetTheScreensRun() throws Exception {
        NineMapActivity map = openMap(new Intent(context, NineMapActivity.class)).get();
        assertEquals(android.arch.lifecycle.Lifecycle.State.RESUMED, map.getLifecycle().getCurrentState());
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The map-loaded callback zoomed in once.
        assertEquals(18F, get(mapFragment(map).map, "zoom"));
    }

    @Test
    public void rotationKeepsOnePin() throws Exception {
        Intent intent = new Intent(context, NineMapActivity.class).putExtra("PinLat", 51.5).putExtra("PinLng", -0.12);
        ActivityController<NineMapActivity> controller = openMap(intent);
        controller.recreate();
        FragMapEdit fragment = mapFragment(controller.get());
        assertEquals(1, markers(fragment).size());
        assertEquals(new LatLng(51.5, -0.12), fragment.getMarkerPosition());
        Button centre = (Button) controller.get().findViewById(ViewResources.directionsButton);
        assertEquals("Remove pin", centre.getText().toString());
        centre.performClick();
        assertTrue(markers(fragment).isEmpty());

        // A pin placed by tap survives too.
        ActivityController<NineMapActivity> tapped = openMap(new Intent(context, NineMapActivity.class));
        fix(LocationManager.GPS_PROVIDER, 51.5, -0.12, 8F);
        View mapView = tapped.get().findViewById(ViewResources.mapView);
        tap(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f);
        LatLng pin = mapFragment(tapped.get()).getMarkerPosition();
        tapped.recreate();
        assertEquals(1, markers(mapFragment(tapped.get())).size());
        assertEquals(pin, mapFragment(tapped.get()).getMarkerPosition());
    }

    @Test
    public void creatorStubDispatchesEachCodeAndAnswersTheDescriptor() throws Exception {
        final List<String> calls = new ArrayList<String>();
        final Binder wrapped = new Binder();
        final Binder made = new Binder();
        z creator = new z() {
            @Override public void a(com.google.android.gms.a.i wrapper) {
                calls.add("1 " + (wrapper.asBinder() == wrapped));
            }
            @Override public com.google.android.gms.maps.a.j b(com.google.android.gms.a.i wrapper) {
                calls.add("2");
                return null;
            }
            @Override public m a(com.google.android.gms.a.i wrapper, GoogleMapOptions options) {
                calls.add("3 " + (options != null));
                return new m() {
                    @Override public IBinder asBinder() {
                        return made;
                    }
                };
            }
            @Override public com.google.android.gms.maps.a.a a() {
                calls.add("4");
                return null;
            }
            @Override public com.google.android.gms.maps.model.a.d b() {
                calls.add("5");
                return null;
            }
            @Override public void a(com.google.android.gms.a.i wrapper, int value) {
                calls.add("6 " + value + " " + (wrapper == null));
            }
            @Override public IBinder asBinder() {
                return this;
            }
        };
        com.google.android.gms.a.i wrapper = new com.google.android.gms.a.i() {
            @Override public IBinder asBinder() {
                return wrapped;
            }
        };
        y proxy = z.a(creator);
        proxy.a(wrapper);
        assertNull(proxy.b(wrapper));
        assertEquals(made, proxy.a(wrapper, new GoogleMapOptions()).asBinder());
        proxy.a(wrapper, null);
        assertNull(proxy.a());
        assertNull(proxy.b());
        proxy.a(null, 7);
        assertEquals(java.util.Arrays.asList("1 true", "2", "3 true", "3 false", "4", "5", "6 7 true"), calls);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertTrue(creator.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals("com.google.android.gms.maps.internal.ICreator", reply.readString());
        assertFalse(creator.transact(99, data, reply, 0));
        assertEquals(7, calls.size());
    }

    @Test
    public void tileProxySendsTheRequestAndReadsTheTileBack() throws Exception {
        final List<Integer> codes = new ArrayList<Integer>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                int x = data.readInt();
                int y = data.readInt();
                int zoom = data.readInt();
                if (zoom > 20) {
                    reply.writeException(new IllegalArgumentException("zoom " + zoom));
                    return true;
                }
                reply.writeNoException();
                reply.writeInt(x < 0 ? 0 : 1);
                if (x >= 0) {
                    new Tile(x, y, new byte[] {(byte) zoom}).writeToParcel(reply, 0);
                }
                return true;
            }
        };
        java.lang.reflect.Constructor<?> make =
            Class.forName("com.google.android.gms.maps.model.a.x").getDeclaredConstructor(IBinder.class);
        make.setAccessible(true);
        v tiles = (v) make.newInstance(remote);
        Tile tile = tiles.a(3, 4, 5);
        assertEquals(3, tile.width);
        assertEquals(4, tile.height);
        assertEquals(5, tile.data[0]);
        assertNull(tiles.a(-1, 4, 5));
        try {
            tiles.a(3, 4, 21);
            throw new AssertionError("the remote error was lost");
        } catch (IllegalArgumentException expected) {
            assertEquals("zoom 21", expected.getMessage());
        }
        assertEquals(java.util.Arrays.asList(1, 1, 1), codes);
        assertEquals(remote, tiles.asBinder());
    }
}
