/*
 * Runs the form for one point-of-interest report: a category spinner, a star rating, an item photo
 * and a location photo, two comment fields and a location chosen on a map. Photos and comments are
 * gathered by launching the camera, the comment editor and the map screen for a result, and
 * onActivityResult routes each result by its request code into the form's fields. saveRecord turns
 * those fields into a PoiRecord, picks the best available position, and inserts or updates it
 * through ItemReportDatabase. It then plays an exit animation; onAnimationEnd resets the form and
 * animates it back in. The dirty flag and recordId, where -1 means not yet stored, are shared
 * across these steps and kept across recreation by onSaveInstanceState and onRestoreInstanceState.
 */
package com.jaldazo.android.NinePOILib;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.jaldazo.android.NinePOILib.BaseClasses.LocatedActivity;
import com.jaldazo.android.NinePOILib.BaseClasses.LocationRequests;
import com.jaldazo.android.NinePOILib.BathamData.ExportDataActivity;
import com.jaldazo.android.NinePOILib.BathamData.ImportDataActivity;
import com.jaldazo.android.NinePOILib.DataChunks.MapActivityRecord;
import com.jaldazo.android.NinePOILib.DataChunks.PoiLatLngAcc;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.Dialogs.SpaceWarningDialog;
import com.jaldazo.android.NinePOILib.Dialogs.CategoryListener;
import com.jaldazo.android.NinePOILib.storage.StorageLocation;
import com.jaldazo.android.NinePOILib.storage.PicturesLocation;
import com.jaldazo.android.NinePOILib.storage.DcimLocation;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;
import com.jaldazo.android.NinePOILib.storage2.FitMode;
import com.jaldazo.android.NinePOILib.storage2.GpsFormatter;
import com.jaldazo.android.NinePOILib.storage2.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

/**
 * Activity where user can edit a POI report.
 */
public class ReportEditActivity extends LocatedActivity implements AnimationListener, CategoryListener,
    AddressListener, RefreshListener, LocationReceiver {

    /**
     * Shows the latest device position; onLocationChanged writes it only when this view exists in
     * the layout.
     */
    private TextView locationText;

    /**
     * Its adapter is rebuilt by loadCategories, and saveRecord stores the selected entry's text as
     * the record type.
     */
    Spinner categorySpinner;

    private RatingBar ratingBar;

    ImageView itemPhotoView;

    ImageView locationPhotoView;

    private EditText itemCommentView;

    private EditText locationCommentView;

    /**
     * Placeholder label over the item photo; hidden once a photo is attached and shown again by
     * refreshItemPhoto.
     */
    TextView itemPhotoLabel;

    TextView locationPhotoLabel;

    private EditText summaryView;

    private Button resetButton;

    private Button extraButton;

    private Button saveButton;

    private ImageButton actionButton;

    /**
     * Map fragment found by id in onCreate; null when the current layout has no such fragment.
     */
    private FragMapEdit mapFragment;

    /**
     * True only when the map fragment exists and is in the layout; then the action button is
     * hidden and map results also move the embedded map.
     */
    private boolean mapEmbedded;

    /**
     * Default shared preferences, read for labels, photo size, geotagging, hints, the category and
     * the run count.
     */
    SharedPreferences preferences;

    /**
     * Width of photo specified by user in preferences
     */
    private int photoWidth;

    /**
     * Height of photo specified by user in preferences
     */
    private int photoHeight;

    /**
     * Set to true when user makes an edit, false when saved
     */
    private Boolean dirty;

    /**
     * Label used in place of "Item" in report GUI
     */
    private String itemLabel;

    /**
     * Label used in place of "Location" in report GUI
     */
    private String locationLabel;

    /**
     * label used in place of "ItemPhoto" (e.g., if label is "Beach" title is
     * "Beach Photo"
     */
    String itemPhotoTitle;

    /**
     * Comments about the reported item
     */
    String itemComments;

    /**
     * Comments about the reported location
     */
    String locationComments;

    /**
     * User prefix set in preferences (e.g., initials)
     */
    private String reportPrefix;

    /**
     * Full path of item photo file
     */
    String itemPhotoPath;

    /**
     * Full path of location photo file
     */
    String locationPhotoPath;

    /**
     * Database where saved POI records are stored
     */
    ItemReportDatabase database;

    /**
     * Location picked on the map or supplied by the map fragment. onCreate and resetForm replace
     * it with an empty MapActivityRecord, because saveRecord and openMap call its getters.
     */
    private MapActivityRecord mapRecord;

    /**
     * Latitude, longitude and accuracy associated with item photo.
     */
    private PoiLatLngAcc itemPhotoLatLng;

    /**
     * Latitude, longitude and accuracy associated with location photo.
     */
    private PoiLatLngAcc locationPhotoLatLng;

    /**
     * unique id of POI record. Starts as -1 until a save is done, then unique
     * ID
     */
    private long recordId;

    /**
     * Storage location where photos are saved. On API level 8 and above a
     * {@link PicturesLocation} is used, otherwise a {@link DcimLocation}.
     */
    private StorageLocation storage;

    /**
     * Request codes of the activities started for a result
     */
    final static int REQUEST_TAKE_PHOTO1 = 1;

    /**
     * The values 1 and 2 of the two photo request codes double as the photo indexes used by
     * takePhoto, attachPhoto, clearPhoto and requestPhoto.
     */
    final static int REQUEST_TAKE_PHOTO2 = 2;

    private final static int REQUEST_GET_MAP = 3;

    private final static int REQUEST_EDIT_PREF = 4;

    private final static int REQUEST_SHOW_RECORDS = 5;

    final static int REQUEST_EDIT_COMMENTS = 6;

    final static int REQUEST_COMMENT2 = 7;

    /**
     * onAnimationEnd compares the finished animation with this one by identity, so only the end of
     * the exit animation resets the form.
     */
    private Animation exitAnimation;

    private Animation enterAnimation;

    /**
     * Receives events from onTouchEvent; its listener reports every gesture as not handled.
     */
    GestureDetector gestureDetector;

    /**
     * One GestureTouchListener shared by the main layout and both photo views.
     */
    private OnTouchListener touchListener;

    /**
     * The defaults 640x480 match the medium photo size in loadPreferences, and recordId -1 marks a
     * form that has never been stored.
     */
    public ReportEditActivity() {
        this.photoWidth = 640;
        this.photoHeight = 480;
        this.dirty = false;
        this.mapEmbedded = false;

        this.itemLabel = "";
        this.locationLabel = "";
        this.itemPhotoTitle = "";

        this.itemComments = "";
        this.locationComments = "";

        this.reportPrefix = "";
        this.itemPhotoPath = "";
        this.locationPhotoPath = "";

        this.storage = null;
        this.recordId = -1;
    }

    /**
     * Writes the latitude and longitude of photo to Exif data. If geotag is
     * true, the latitude and longitude fields will be set, otherwise only the
     * "Make attribute" of the Exif data will be set.
     *
     * @param filePath Full path to photo
     * @return LatLngAcc of photos location, null if an error occured
     */
    private PoiLatLngAcc writeExifLocation(final String filePath, final Boolean geotag) {
        // The position comes from currentLatLng at call time, not from the photo, and it is
        // returned even when geotag is false. On an IOException the result is null, and
        // attachPhoto then neither records the position nor shows the photo.
        PoiLatLngAcc result;

        result = new PoiLatLngAcc();
        result.setLatLng(this.currentLatLng.getLatLng());
        result.setAccuracy(this.currentLatLng.getAccuracy());
        try {
            ExifInterface ei;

            ei = new ExifInterface(filePath);

            // A fixed make string is written on every call, whether or not the photo is geotagged.
            ei.setAttribute(ExifInterface.TAG_MAKE, "ACME");
            if (geotag) {
                double lat;
                double lng;

                lat = result.getLatitude();
                lng = result.getLongitude();
                // Exif GPS tags hold unsigned degrees/minutes/seconds with a separate hemisphere
                // reference, so the sign of each coordinate goes into the REF tag.
                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, GpsFormatter.toDms(lat));
                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, GpsFormatter.latHemisphere(lat));
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, GpsFormatter.toDms(lng));
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, GpsFormatter.lonHemisphere(lng));
            }
            // Nothing is written to the file until saveAttributes; until then the attributes exist
            // only in memory.
            ei.saveAttributes();
        } catch (IOException e) {
            result = null;
        }

        return result;
    }

    /**
     * Builds a one-line summary from the label and the pin position. For example, a label "Main
     * St" and a pin at 51.50735/-0.12776 give "Main St " followed by the location prefix and
     * "51.5074/-0.1278".
     */
    private void showRecordSummary(final MapActivityRecord record) {
        if (record != null) {
            StringBuilder sb;

            sb = new StringBuilder();
            if (!TextUtils.isEmpty(record.getLabel())) {
                sb.append(record.getLabel()).append(" ");
            }
            // The pin is shown only when both coordinates are non-zero, so a pin on the equator or
            // the prime meridian is left out of the summary.
            if ((record.getSecondLatitude() != 0) && (record.getSecondLongitude() != 0)) {
                // String.format uses the default locale, so the decimal separator can be a comma
                // on some devices.
                sb.append(getString(StringResources.locationPrefix)
                    + String.format("%.4f", record.getSecondLatitude()) + "/"
                    + String.format("%.4f", record.getSecondLongitude()));
            }
            // With nothing to show, the summary keeps whatever text it already had.
            if (sb.length() > 0) {
                this.summaryView.setText(sb.toString());
            }
        }
    }

    /**
     * @param imageFile File containing photo to scale and display
     * @param view ImageView used to display photo
     */
    static void showScaledPhoto(final String imageFile, final ImageView view) {
        // Static helper that draws a photo file into a view at the view's current size. It does
        // nothing when the view is null, the file is missing, or the view has not been measured
        // yet and reports a width or height of 0.
        if (view != null) {
            File image;

            image = new File(imageFile);
            if (image.exists()) {
                int viewWidth;
                int viewHeight;

                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                if ((viewWidth != 0) && (viewHeight != 0)) {
                    Bitmap scaled;
                    Bitmap cleaned;

                    // The first call decodes a downsampled bitmap near the target size, and the
                    // second scales it to fit. The intermediate bitmap is recycled only after the
                    // second bitmap has been built from it.
                    scaled = PhotoUtils.decodeScaled(imageFile, viewWidth, viewHeight, FitMode.FIT);
                    cleaned = PhotoUtils.scaleBitmap(scaled, viewWidth, viewHeight, FitMode.FIT);
                    scaled.recycle();
                    view.setImageBitmap(cleaned);

                    // The cast expects the view to sit in a RelativeLayout. Pinning the params to
                    // the measured size keeps the view from resizing to the new bitmap.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                        .getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = viewWidth;
                        layoutParams.height = viewHeight;
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Copies binary file from res/raw to file system. We use it to import
     * demo1.zip into file system when app is first run.
     *
     * @param resource Resource ID to be copied.
     * @param filePath Full path of destination file.
     * @return true if copy worked
     */
    private boolean copyRawResource(final int resource, final String filePath) {
        // Copies the raw resource in 1024-byte chunks. It returns false when the target cannot be
        // opened, where it returns early because there is nothing to close yet, and also when a
        // read, write or close fails.
        boolean result;
        InputStream inputStream;
        FileOutputStream fileOutputStream;

        result = true;

        try {
            fileOutputStream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return false;
        }
        inputStream = getResources().openRawResource(resource);

        byte[] buffer = new byte[1024];
        try {
            int length;

            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            try {
                // close resources
                inputStream.close();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }

        return result;
    }

    /**
     * OnCreateOptions menu
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu's items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(IntegerResources.reportEditMenu, menu);
        return true;
    }

    /**
     * Defines menu item behavior
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the settings item returns true directly; the other items do their work and then
        // also pass through to super.
        if (item.getItemId() == IdResources.menuHelp) {
            showHelpDialog();
        } else if (item.getItemId() == IdResources.menuSettings) {
            Intent settingsActivity = new Intent(this, EditPreferences.class);
            // The result comes back as REQUEST_EDIT_PREF, which reloads preferences, categories
            // and the new button whatever the result code.
            startActivityForResult(settingsActivity, REQUEST_EDIT_PREF);
            return true;
        } else if (item.getItemId() == IdResources.menuRecords) {
            openRecordsDb();
        } else if (item.getItemId() == IdResources.menuNew) {
            resetForm();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If new button is disabled,set visibility of button to not visible.
     */
    private void updateNewButton() {
        // The preference defaults to false, so the new button stays hidden unless the user turns
        // it on.
        Boolean showButn = preferences.getBoolean(this.getString(StringResources.prefShowNewButton), false);
        if (showButn) {
            this.resetButton.setVisibility(View.VISIBLE);
        } else {
            this.resetButton.setVisibility(View.GONE);
        }
    }

    /**
     * Saves all POI attributes to database, including locations and collected
     * photos. If record record is new, a new record is written. If record is an
     * existing database entry, it is updated.
     *
     * @return id of the saved record
     */
    final long saveRecord() {
        // The record time is formatted in GMT with an AM/PM marker added to a 24-hour clock, while
        // the raw millisecond value is kept alongside it.
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy a");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        String currentDateString = formatter.format(date);

        PoiRecord record = new PoiRecord();
        record.setMrt(currentDateString);
        record.setAndroidTime(currentTime);
        record.setUserId(this.reportPrefix);
        // With no selection the type is not set on the record.
        if (this.categorySpinner.getSelectedItem() != null) {
            record.setType(this.categorySpinner.getSelectedItem().toString());
        }
        record.setDescription(this.itemComments);
        record.setLocationDescription(this.locationComments);
        record.setRating(this.ratingBar.getRating());
        record.setPhotoWhatPath(this.itemPhotoPath);
        record.setPhotoWherePath(this.locationPhotoPath);

        // Photo positions are copied only when present, while the form position always comes from
        // currentLatLng.
        if (this.itemPhotoLatLng != null) {
            record.setItemPhotoLatitude(this.itemPhotoLatLng.getLatitude());
            record.setItemPhotoLongitude(this.itemPhotoLatLng.getLongitude());
            record.setPhotoItemAccuracy(this.itemPhotoLatLng.getAccuracy().floatValue());
        }
        if (this.locationPhotoLatLng != null) {
            record.setLocPhotoLatitude(this.locationPhotoLatLng.getLatitude());
            record.setLocPhotoLongitude(this.locationPhotoLatLng.getLongitude());
            record.setLocPhotoAccuracy(this.locationPhotoLatLng.getAccuracy().floatValue());
        }
        record.setFormLatitude(this.currentLatLng.getLatitude());
        record.setFormLongitude(this.currentLatLng.getLongitude());
        record.setFormAccuracy(this.currentLatLng.getAccuracy().floatValue());

        // Map values are copied field by field, skipping nulls, so an empty MapActivityRecord
        // leaves the map fields at the record's defaults.
        if (this.mapRecord != null) {
            if (this.mapRecord.getFirstLatitude() != null) {
                record.setMapLatitude(this.mapRecord.getFirstLatitude());
            }
            if (this.mapRecord.getFirstLongitude() != null) {
                record.setMapLongitude(this.mapRecord.getFirstLongitude());
            }
            if (this.mapRecord.getLabel() != null) {
                record.setPostalAddress(this.mapRecord.getLabel());
            }
            if (this.mapRecord.getAccuracy() != null) {
                record.setMapAccuracy(this.mapRecord.getAccuracy().floatValue());
            }
            if (this.mapRecord.getSecondLatitude() != null) {
                record.setPinLatitude(this.mapRecord.getSecondLatitude());
            }
            if (this.mapRecord.getSecondLongitude() != null) {
                record.setPinLongitude(this.mapRecord.getSecondLongitude());
            }
        }
        // This line and the mode choice below call itemPhotoLatLng, locationPhotoLatLng and
        // mapRecord without null checks, so all three must be set; onCreate creates each of them.
        record.setPhotoItemAccuracy(this.itemPhotoLatLng.getAccuracy().floatValue());

        StringBuilder sb = new StringBuilder();
        ViewMode mode;
        // Picks the position source in a fixed order: pin, then map, then item photo, then
        // location photo, then the device position, then none. Only the longitude is tested for
        // the map cases. For example, with no map choice and an item photo taken, the mode is
        // PHOTO_ITEM.
        if ((this.mapRecord.getSecondLongitude() != null) && (this.mapRecord.getSecondLongitude() != 0)) {
            mode = ViewMode.PIN;
        } else if ((this.mapRecord.getFirstLongitude() != null) && (this.mapRecord.getFirstLongitude() != 0)) {
            mode = ViewMode.MAP;
        } else if (this.itemPhotoLatLng.hasLocation()) {
            mode = ViewMode.PHOTO_ITEM;
        } else if (this.locationPhotoLatLng.hasLocation()) {
            mode = ViewMode.PHOTO_LOCATION;
        } else if (this.currentLatLng.hasLocation()) {
            mode = ViewMode.FORM;
        } else {
            mode = ViewMode.NONE;
        }

        // Each case builds a maps query URL from the type in parentheses, "%40" (an encoded '@')
        // and "lat,lng". It then copies the chosen coordinates and accuracy into the used fields
        // and names the source in locationBasedOn.
        switch (mode) {
            case PIN:
                sb.append("https://maps.google.com/maps?q=description+(");
                sb.append(record.getType());
                sb.append(")");
                sb.append("+%40");
                sb.append(record.getPinLatitude());
                sb.append(",");
                sb.append(record.getPinLongitude());
                record.setMapUrlComment("Location%20of%20Pin");
                record.setUsedLatitude(record.getPinLatitude());
                record.setUsedLongitude(record.getPinLongitude());
                // A pin has no accuracy of its own, so the map accuracy is used.
                record.setUsedAccuracy(record.getMapAccuracy());
                record.setLocationBasedOn("PIN");
                break;
            case MAP:
                sb.append("https://maps.google.com/maps?q=description+(");
                sb.append(record.getType());
                sb.append(":Location%20based%20on%20Map)");
                sb.append("+%40");
                sb.append(record.getMapLatitude());
                sb.append(",");
                sb.append(record.getMapLongitude());
                record.setMapUrlComment("GoogleMap My Location");
                record.setUsedLatitude(record.getMapLatitude());
                record.setUsedLongitude(record.getMapLongitude());
                record.setUsedAccuracy(record.getMapAccuracy());
                record.setLocationBasedOn("MAP");
                break;
            case PHOTO_ITEM:
                sb.append("https://maps.google.com/maps?q=description+(");
                sb.append(record.getType());
                sb.append(":Location%20where%20Item%20Photo%20Taken)");
                sb.append("+%40");
                sb.append(record.getItemPhotoLatitude());
                sb.append(",");
                sb.append(record.getItemPhotoLongitude());
                record.setMapUrlComment("Location%20where%20Item%20Photo%20Taken");
                record.setUsedLatitude(record.getItemPhotoLatitude());
                record.setUsedLongitude(record.getItemPhotoLongitude());
                record.setUsedAccuracy(record.getPhotoItemAccuracy());
                record.setLocationBasedOn("Item Photo");
                break;
            case PHOTO_LOCATION:
                sb.append("https://maps.google.com/maps?q=description+(");
                sb.append(record.getType());
                sb.append(":Location%20where%20Location%20Photo%20Taken)");
                sb.append("+%40");
                sb.append(record.getLocPhotoLatitude());
                sb.append(",");
                sb.append(record.getLocPhotoLongitude());
                record.setMapUrlComment("Location%20where%20Location%20Photo%20Taken");
                record.setUsedLatitude(record.getLocPhotoLatitude());
                record.setUsedLongitude(record.getLocPhotoLongitude());
                record.setUsedAccuracy(record.getLocPhotoAccuracy());
                record.setLocationBasedOn("Location Photo");
                break;
            case FORM:
                sb.append("https://maps.google.com/maps?q=description+(");
                sb.append(record.getType());
                sb.append(":Location%20based%20on%20User%20Location%20When%20Report%20Made)");
                sb.append("+%40");
                // The form case reads currentLatLng directly rather than the form fields copied
                // into the record above.
                sb.append((currentLatLng.getLatLng()).latitude);
                sb.append(",");
                sb.append((currentLatLng.getLatLng()).longitude);
                record.setMapUrlComment("User%20Location%20When%20Report%20Made");
                record.setUsedLatitude(((currentLatLng.getLatLng()).latitude));
                record.setUsedLongitude(((currentLatLng.getLatLng()).longitude));
                record.setUsedAccuracy(currentLatLng.getAccuracy().floatValue());
                record.setLocationBasedOn("Where Report Saved");
                break;
            // NONE leaves the builder empty, so no map URL and no used coordinates are set.
            default:
        }

        if (sb.length() != 0) {
            record.setMapUrl(sb.toString());
        }

        // dirty is cleared and Save is disabled before the database write.
        this.dirty = false;
        this.saveButton.setEnabled(dirty);

        // The CSV name has the form "report-<prefix>-yyyyMMdd_HHmmss.csv" in local time, for
        // example "report-JD-" plus the stamp plus ".csv" for the prefix JD. It comes from a
        // second Date, so it can differ from the GMT record time above.
        SimpleDateFormat fileFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String dateStamp = fileFormatter.format(new Date());
        String dst = new StringBuilder().append("report-").append(this.reportPrefix).append("-")
            .append(dateStamp).append(".csv").toString();
        record.setDbCsvFilePath(dst);

        // An id of -1 means the form was never stored, so it is inserted and the new id is kept.
        // Otherwise the existing id travels in the record's id field and the row is updated
        // in place, keeping its id.
        if (this.recordId == -1) {
            // The id returned by insertItem is kept; saveAndExport reads -1 as not saved.
            this.recordId = this.database.insertItem(record);
        } else {
            // The id is narrowed to int, so ids beyond Integer.MAX_VALUE would wrap.
            record.setId((int) recordId);
            this.database.updateItem(record);

        }

        // The form is cleared only when this exit animation ends, and onAnimationEnd calls
        // resetForm, which sets recordId back to -1. The next save therefore inserts a new record.
        final LinearLayout activityLayout = (LinearLayout) this.findViewById(IdResources.reportForm);
        this.exitAnimation = AnimationUtils.loadAnimation(ReportEditActivity.this,
            AttrResources.formExit);
        this.exitAnimation.setAnimationListener(this);
        activityLayout.startAnimation(this.exitAnimation);

        // Returns the id captured before the animation-driven reset.
        return recordId;
    }

    /**
     * Enables the save and new buttons.
     */
    final void enableSave() {
        // Enables the buttons without setting dirty; RatingChangeListener sets dirty itself before
        // calling here.
        this.saveButton.setEnabled(true);
        this.resetButton.setEnabled(true);
    }

    /**
     * Saves the record and, if that worked, opens the export screen for it.
     */
    private void saveAndExport() {
        // Runs the full save, including the exit animation, before the export screen is started.
        long savedId = this.saveRecord();
        if (savedId != -1) {
            Intent exportActivity = new Intent(this, ExportDataActivity.class);
            exportActivity.putExtra(ExportDataActivity.REPORT_EXTRA_KEY, savedId);
            // Request code 8 has no case in onActivityResult, so its result only reaches super.
            this.startActivityForResult(exportActivity, 8);
        }
    }

    /**
     * Shows comments about item in TextView
     */
    private void showItemComments() {
        // Only the shown text has its line separators turned into spaces, for example "a\nb" shows
        // as "a b". itemComments keeps the line breaks and is what gets saved.
        if (this.itemComments != null) {
            this.itemCommentView.setText(this.itemComments
                .replace(System.getProperty("line.separator"), " "));
        }
    }

    /**
     * Shows comments about location in TextView
     */
    private void showLocationComments() {
        // As with the item comment, the view shows a one-line copy while locationComments keeps
        // the original text.
        if (this.locationComments != null) {
            this.locationCommentView.setText(this.locationComments.replace(
                System.getProperty("line.separator"), " "));
        }
    }

    /**
     * Loads preferences and sets text (item/location labels, photo title). It
     * also sets the area of a photo based on photo size preference. Called at
     * startup and when receiving result of editing preferences.
     */
    private void loadPreferences() {
        preferences.getString(this.getString(StringResources.prefEmailSubject), "Email Report");

        String username = this.preferences.getString(this.getString(StringResources.prefUserName), "");
        if (!TextUtils.isEmpty(username)) {
            username.trim();
        }

        // The prefix is stored as the record's user id and goes into the CSV file name.
        this.reportPrefix = this.preferences.getString(this.getString(StringResources.prefReportPrefix), "");

        final TextView label1 = (TextView) this.findViewById(IdResources.itemLabel);
        final TextView label2 = (TextView) this.findViewById(IdResources.locationLabel);
        // "Hazard" and "Urgency" are the fallback labels, and the photo title adds " Photo", so
        // "Hazard" becomes "Hazard Photo".
        this.itemLabel = this.preferences.getString(this.getString(StringResources.prefItemLabel), "Hazard");
        this.locationLabel = this.preferences.getString(this.getString(StringResources.prefLocationLabel),
            "Urgency");
        final TextView itemPhotoTitleView = (TextView) this.findViewById(IdResources.itemPhotoTitle);
        label1.setText(itemLabel);
        label2.setText(locationLabel);
        this.itemPhotoTitle = this.itemLabel + " Photo";
        itemPhotoTitleView.setText(this.itemPhotoTitle);

        Resources resources = this.getResources();
        String defaultSize = resources.getString(StringResources.photoSizeMedium);
        String selectedSize = preferences.getString(this.getString(StringResources.prefPhotoSize), defaultSize);

        // Maps the chosen size string to landscape pixel sizes, each 4:3. A value matching none of
        // them keeps the previous size.
        if (selectedSize != null) {
            if (selectedSize.equals(resources.getString(StringResources.photoSizeSmallest))) {
                this.photoWidth = 160;
                this.photoHeight = 120;
            } else if (selectedSize.equals(resources.getString(StringResources.photoSizeSmall))) {
                this.photoWidth = 320;
                this.photoHeight = 240;
            } else if (selectedSize.equals(resources.getString(StringResources.photoSizeMedium))) {
                this.photoWidth = 640;
                this.photoHeight = 480;
            } else if (selectedSize.equals(resources.getString(StringResources.photoSizeLarge))) {
                this.photoWidth = 1280;
                this.photoHeight = 960;
            }
        }
    }

    /**
     * Deletes the file at the given path.
     *
     * @return true if the file was deleted
     */
    private static boolean deletePhotoFile(final String path) {
        // An empty or null path returns false without touching the file system; File.delete also
        // returns false when the file is missing.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return (new File(path)).delete();
    }

    /**
     * Deletes itemPhoto file and assigns empty string to corresponding path.
     */
    private void clearItemPhoto() {
        // The path is cleared whether or not the delete worked.
        ReportEditActivity.deletePhotoFile(this.itemPhotoPath);
        this.itemPhotoPath = "";
    }

    /**
     * Deletes locationPhoto file and assigns empty string to corresponding
     * path.
     */
    private void clearLocationPhoto() {
        ReportEditActivity.deletePhotoFile(this.locationPhotoPath);
        this.locationPhotoPath = "";
    }

    /**
     * Resets the item photo view to the default image, shows the item photo
     * label and clears the photo's latitude/longitude.
     */
    private void refreshItemPhoto() {
        // This branch depends on the path, so callers must run it before clearing the path. It
        // puts back the placeholder image and label; the position is cleared either way.
        if (!TextUtils.isEmpty(this.itemPhotoPath)) {
            this.itemPhotoView.setImageResource(DrawableResources.ninePoiReportBg);
            this.itemPhotoView.setVisibility(View.VISIBLE);
            this.itemPhotoLatLng.clear();
            this.itemPhotoLabel.setVisibility(View.VISIBLE);
        }
        this.itemPhotoLatLng.clear();
    }

    /**
     * Clear gps info and set label visible.
     */
    private void refreshLocationPhoto() {
        // Unlike the item photo, the view's visibility is not changed here.
        if (!TextUtils.isEmpty(this.locationPhotoPath)) {
            this.locationPhotoView.setImageResource(DrawableResources.ninePoiReportBg);
            this.locationPhotoLatLng.clear();
            this.locationPhotoLabel.setVisibility(View.VISIBLE);
        }
        this.locationPhotoLatLng.clear();
    }

    /**
     * Resets all fields of the form.
     */
    final void resetForm() {
        // The refresh runs first, while the paths are still set. Files are deleted only for a form
        // never saved, because a saved record keeps referring to its photo paths.
        this.refreshItemPhoto();
        this.refreshLocationPhoto();
        if (this.recordId == -1) {
            this.clearItemPhoto();
            this.clearLocationPhoto();
        }

        this.itemPhotoPath = "";
        this.locationPhotoPath = "";

        this.locationComments = "";
        this.itemComments = "";
        this.itemCommentView.setText("");
        this.locationCommentView.setText("");
        this.summaryView.setText("");

        // Setting the rating also fires RatingChangeListener, which marks the form dirty; the
        // later lines clear dirty and disable both buttons again.
        this.ratingBar.setRating(0);

        // A fresh empty record, not null, because saveRecord and openMap call its getters. The
        // category selection is not reset.
        this.mapRecord = null;
        this.mapRecord = new MapActivityRecord();
        this.recordId = -1;

        this.dirty = false;

        this.saveButton.setEnabled(dirty);
        this.resetButton.setEnabled(dirty);
    }

    /**
     * Marks the form as edited when the user changes the rating.
     */
    private class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
        /**
         * Callback to notify when the user changes the star rating.
         */
        @Override
        public void onRatingChanged(RatingBar changedBar, float rating, boolean fromUser) {
            // fromUser is ignored, so programmatic changes from resetForm land here as well.
            ReportEditActivity.this.dirty = true;
            ReportEditActivity.this.enableSave();
        }

    }

    /**
     * Shows the new device position and its accuracy.
     */
    @Override
    public final void onLocationChanged(final Location location) {
        // The base activity handles the location first. The text then reads as prefix, "lat/lng"
        // to four decimals, and the formatted accuracy in parentheses.
        super.onLocationChanged(location);
        Double lng = location.getLongitude();
        Double lat = location.getLatitude();
        String position = getString(StringResources.locationPrefix) + String.format("%.4f", lat) + "/"
            + String.format("%.4f", lng);
        String accuracy = PhotoUtils.formatDistance(Float.valueOf(location.getAccuracy()), false);
        StringBuilder sb = new StringBuilder();
        sb.append(position).append(" (").append(accuracy).append(" )");
        if (this.locationText != null) {
            this.locationText.setText(sb.toString());
        }
    }

    /**
     * Adds the new category to the spinner and selects it.
     */
    @Override
    public final void addCategory(final String category) {
        // The adapter must be rebuilt with the new category before selectCategory can find its
        // position.
        loadCategories(category);
        selectCategory(category);
    }

    /**
     * Takes the record of the map fragment and shows its summary.
     */
    @Override
    public final void onAddressFound() {
        // Replaces the map record with a new one from the fragment and shows its summary.
        this.mapRecord = this.mapFragment.createMapActivityRecord();
        showRecordSummary(mapRecord);
    }

    /**
     * Takes the record of the map fragment.
     */
    @Override
    public final void onRefresh() {
        // Same replacement as onAddressFound, but the summary text is left as it was.
        this.mapRecord = this.mapFragment.createMapActivityRecord();
    }

    /**
     * Passes the latest device location to the base activity.
     */
    @Override
    public final void updateLocation(final Location location) {
        // Calls the base handler directly, skipping this class's override, so locationText is not
        // updated.
        super.onLocationChanged(location);
    }

    /**
     * @param index 1=itemPhoto, 2=locationPhoto
     */
    final void clearPhoto(final int index) {
        // Index 1 is the item photo, 2 the location photo; any other value does nothing. Each
        // branch refreshes before clearing because the refresh checks the path.
        if (index == 1) {
            refreshItemPhoto();
            clearItemPhoto();
        } else if (index == 2) {
            refreshLocationPhoto();
            clearLocationPhoto();
        }
    }

    /**
     * Opens the camera only when that slot has no photo yet; the index is passed as the request
     * code.
     */
    final void requestPhoto(final int index) {
        if (index == 1) {
            if (TextUtils.isEmpty(itemPhotoPath)) {
                takePhoto(1);
            }
        } else if (index == 2) {
            if (TextUtils.isEmpty(locationPhotoPath)) {
                takePhoto(2);
            }
        }
    }

    /**
     * Opens the list of saved records.
     */
    protected final void openRecordsDb() {
        // Passes the current position and record id. The result, REQUEST_SHOW_RECORDS, reloads the
        // categories.
        Intent recordsActivity = new Intent(this, ShowRecordsDBActivity.class);
        recordsActivity.putExtra("SDBLocationLat", this.currentLatLng.getLatitude());
        recordsActivity.putExtra("SDBLocationLng", this.currentLatLng.getLongitude());
        recordsActivity.putExtra("SDB_RECORDID", this.recordId);
        recordsActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(recordsActivity, REQUEST_SHOW_RECORDS);
        overridePendingTransition(AttrResources.recordsEnter, AttrResources.recordsExit);
    }

    /**
     * Opens the map so the user can pick a location.
     */
    final void openMap() {
        // The current pin coordinates go in as extras, and the chosen location comes back under
        // REQUEST_GET_MAP.
        Intent mapActivity = new Intent(getApplicationContext(), NineMapActivity.class);
        mapActivity.putExtra("PinLat", this.mapRecord.getSecondLatitude());
        mapActivity.putExtra("PinLng", this.mapRecord.getSecondLongitude());
        startActivityForResult(mapActivity, REQUEST_GET_MAP);
    }

    /**
     * Select categories and add new ones based on unique types in saved
     * records.
     *
     * @param oldCategory category to add if it doesn't exist
     */
    private void loadCategories(final String oldCategory) {
        // add default categories
        ArrayList<String> categories = new ArrayList<String>();
        // "Other" is always in the list, so the spinner is never empty and has a selected item
        // after setAdapter.
        categories.add("Other");

        // add categories of existing records to the list
        ArrayList<String> dbCategories = null;
        if (database != null) {
            // Types from saved records are added without duplicates, and oldCategory is added if
            // missing. For example, saved types Pothole and Other with oldCategory Litter give
            // Other, Pothole and Litter before sorting.
            dbCategories = database.getItemTypes();
        }
        if (dbCategories != null) {
            if (!dbCategories.isEmpty()) {
                for (String cat : dbCategories) {
                    if (!categories.contains(cat)) {
                        categories.add(cat);
                    }
                }
            }
        }

        // add the category we are editing
        if (!TextUtils.isEmpty(oldCategory)) {
            if (!categories.contains(oldCategory)) {
                categories.add(oldCategory);
            }
        }

        // sort category names
        Collections.sort(categories, new CaseInsensitiveComparator2(this));

        // now put into category spinner
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
            LayoutResources.spinnerItem, categories);

        // Replacing the adapter moves the spinner's selection back to its first entry, so callers
        // that need a different entry call selectCategory afterwards.
        spinnerArrayAdapter.setDropDownViewResource(LayoutResources.spinnerDropdownItem);
        this.categorySpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Select category in categorySpinner
     *
     * @param category category to select
     */
    private void selectCategory(final String category) {
        // A category not in the adapter gets position -1 and the selection is left alone.
        final ArrayAdapter<String> adapter = (ArrayAdapter<String>) this.categorySpinner.getAdapter();
        int catPos = adapter.getPosition(category);
        if (catPos >= 0) {
            this.categorySpinner.setSelection(catPos);
        }
    }

    /**
     * Creates the path of a new photo file and starts an activity to take the
     * picture.
     *
     * @param request photo 1 or 2
     */
    private void takePhoto(final int request) {
        File imageStorageDir;
        String imagePath;
        File imageFile;
        String imageFileName;

        // Asks the system camera app to write the picture to the file passed as EXTRA_OUTPUT.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // Determine where to store the photo
            imageStorageDir = null;
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            String state = Environment.getExternalStorageState();
            // The album folder is used when storage is mounted and it is null, newly created or
            // already present. Otherwise imageStorageDir stays null, and the File below resolves
            // to the bare file name.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File albumDir = this.storage.resolve(this.getString(StringResources.photoAlbumName));
                if ((albumDir == null) || albumDir.mkdirs() || albumDir.exists()) {
                    imageStorageDir = albumDir;
                }
            } else {
                state = getString(StringResources.noStorageMessage);
            }

            // The name carries a timestamp to the second, for example IMG_ plus yyyyMMdd_HHmmss
            // plus .jpg.
            imageFileName = "IMG_" + timeStamp + ".jpg";
            imageFile = new File(imageStorageDir, imageFileName);
            imagePath = imageFile.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        } catch (SecurityException e) {
            e.printStackTrace();
            return;
        }

        // The path is stored before the camera starts so the result handler knows which file to
        // attach; a cancelled result clears it again.
        switch (request) {
            case REQUEST_TAKE_PHOTO1:
                this.itemPhotoPath = imagePath;
                break;
            case REQUEST_TAKE_PHOTO2:
                this.locationPhotoPath = imagePath;
                break;
            default:
                break;
        }

        // The request code tells onActivityResult which photo slot the result belongs to.
        startActivityForResult(intent, request);
    }

    /**
     * Attach the photo to the correct ImageView based on the photo type. Scale
     * the photo to the size specific in user saved preferences or default and
     * write the location to its Exif data.
     */
    private void attachPhoto(final int photoNumber) {
        boolean geotag;
        String photoPath;

        photoPath = "";
        switch (photoNumber) {
            case 1:
                photoPath = this.itemPhotoPath;
                break;
            case 2:
                photoPath = this.locationPhotoPath;
                break;
            default:
                break;
        }

        // geotag only decides whether GPS tags go into the file; the position is stored on the
        // form either way.
        geotag = preferences.getBoolean(getString(StringResources.prefGeotag), false);
        if (!TextUtils.isEmpty(photoPath)) {
            int width = this.photoWidth;
            int height = this.photoHeight;

            // inJustDecodeBounds reads only the image size without loading the pixels.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoPath, o);
            // Portrait images get the target size swapped. For example, the medium size with a
            // photo 2000 wide and 3000 tall gives width 480 and height 640. A file that fails to
            // decode reports equal sizes, so nothing is swapped.
            if (o.outHeight > o.outWidth) {
                width = this.photoHeight;
                height = this.photoWidth;
            }

            // The photo is resized in place. Only on success is the media scanner told about it,
            // and the Exif written after the resize lands in the final file.
            if (PhotoUtils.resizeAndSave(photoPath, photoPath, width, height)) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(photoPath);
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                this.sendBroadcast(mediaScanIntent);

                PoiLatLngAcc photoLatLngAcc = writeExifLocation(photoPath, geotag);

                // When the Exif write fails, the resized file stays on disk but its position is
                // not stored and the view is not updated.
                if (photoLatLngAcc != null) {
                    switch (photoNumber) {
                        case 1:
                            this.itemPhotoLatLng.setLatLng(photoLatLngAcc.getLatLng());
                            this.itemPhotoLatLng.setAccuracy(photoLatLngAcc.getAccuracy());
                            showScaledPhoto(photoPath, this.itemPhotoView);
                            break;
                        case 2:
                            this.locationPhotoLatLng.setLatLng(photoLatLngAcc.getLatLng());
                            this.locationPhotoLatLng.setAccuracy(photoLatLngAcc.getAccuracy());
                            showScaledPhoto(photoPath, this.locationPhotoView);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Handles the results of the photo, map, preference, record list and
     * comment editor activities. A resultCode of RESULT_OK means that new data should
     * be taken over.
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        switch (requestCode) {
            // The location comment result. An OK result is expected to carry an Intent, because
            // data is used without a null check.
            case REQUEST_COMMENT2:
                // Any other result leaves the comment unchanged.
                if (resultCode == RESULT_OK) {
                    // Save is enabled only when the returned text differs from the current one, so
                    // opening the editor and leaving unchanged does not enable it.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("ET_COMMENT")) {
                            final String comment = bundle.getString("ET_COMMENT");
                            if (!this.locationComments.equals(comment)) {
                                ReportEditActivity.this.enableSave();
                            }
                            this.locationComments = comment;
                            this.showLocationComments();
                        }
                    }
                }
                break;

            // The same handling as REQUEST_COMMENT2, but for the item comment.
            case REQUEST_EDIT_COMMENTS:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("ET_COMMENT")) {
                            final String comment = bundle.getString("ET_COMMENT");
                            if (!this.itemComments.equals(comment)) {
                                ReportEditActivity.this.enableSave();
                            }
                            this.itemComments = comment;
                            this.showItemComments();
                        }
                    }
                }
                break;

            // An OK result attaches and shows the photo, then hides the placeholder label. Any
            // other result clears the path set in takePhoto.
            case REQUEST_TAKE_PHOTO1:
                if (resultCode == RESULT_OK) {
                    this.attachPhoto(1);
                    if (preferences.getBoolean(getString(StringResources.prefShowLongTapHint), true)) {
                        // The hint shows until the user turns the preference off.
                        Toast.makeText(this, "Long Tap Photo to Erase it ", Toast.LENGTH_LONG).show();
                    }
                    this.enableSave();
                    this.itemPhotoLabel.setVisibility(View.INVISIBLE);
                } else {
                    this.itemPhotoPath = "";
                }
                break;

            case REQUEST_TAKE_PHOTO2:
                if (resultCode == RESULT_OK) {
                    this.attachPhoto(2);
                    if (this.preferences.getBoolean(getString(StringResources.prefShowLongTapHint), true)) {
                        Toast.makeText(this, "Long Tap Photo to Erase it ", Toast.LENGTH_LONG).show();
                    }
                    this.enableSave();
                    this.locationPhotoLabel.setVisibility(View.INVISIBLE);
                } else {
                    this.locationPhotoPath = "";
                }
                break;

            // A null Intent returns early after its own call to super, so the call at the end of
            // the method is not reached for it.
            case REQUEST_GET_MAP:
                if (data == null) {
                    super.onActivityResult(requestCode, resultCode, null);
                    return;
                }
                // Save is enabled for any OK map result, before its extras are checked.
                if (resultCode == RESULT_OK) {
                    ReportEditActivity.this.enableSave();
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("KEY_MAP_ACTIVITY_RECORD")) {
                            this.mapRecord = bundle.getParcelable("KEY_MAP_ACTIVITY_RECORD");
                            showRecordSummary(this.mapRecord);

                            // Only an embedded map is moved to the new pin.
                            if (this.mapEmbedded && (this.mapFragment != null)) {
                                if (this.mapFragment.isInLayout()) {
                                    double lat;
                                    double lng;

                                    lat = this.mapRecord.getSecondLatitude();
                                    lng = this.mapRecord.getSecondLongitude();
                                    this.mapFragment.setPosition(new LatLng(lat, lng));
                                    this.mapFragment.updateCenterButton();
                                }
                            }
                        }
                    }
                }
                break;

            // Runs for any result code, reloading labels, sizes, categories and the new button.
            // The category list is rebuilt, so the selection returns to the first entry.
            case REQUEST_EDIT_PREF:
                this.loadPreferences();
                loadCategories("");
                this.updateNewButton();
                break;

            case REQUEST_SHOW_RECORDS:
                // Saved records may add new types, so the list is rebuilt.
                loadCategories("");
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * this method get called when activity is loaded first/time.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        long now;
        long lastRun;

        // setContentView must come before any findViewById, and the view lookups must come before
        // loadPreferences, which sets label text.
        super.onCreate(savedInstanceState);
        // Chooses the high-accuracy location request for the base activity.
        this.locationRequest = LocationRequests.highAccuracyRequest;
        this.setContentView(LayoutResources.reportEdit);
        // With readAgain false, default preference values are written only when they have not been
        // set before.
        PreferenceManager.setDefaultValues(this, StyleResources.preferences, false);

        this.locationText = (TextView) this.findViewById(IdResources.locationText);
        this.categorySpinner = (Spinner) this.findViewById(IdResources.categorySpinner);
        this.ratingBar = (RatingBar) this.findViewById(IdResources.ratingBar);
        this.itemPhotoView = (ImageView) this.findViewById(IdResources.itemPhoto);
        this.locationPhotoView = (ImageView) this.findViewById(IdResources.locationPhoto);
        this.itemCommentView = (EditText) this.findViewById(IdResources.itemComment);
        this.locationCommentView = (EditText) this.findViewById(IdResources.locationComment);
        this.itemPhotoLabel = (TextView) this.findViewById(IdResources.itemPhotoLabel);
        this.locationPhotoLabel = (TextView) this.findViewById(IdResources.locationPhotoLabel);
        this.summaryView = (EditText) this.findViewById(IdResources.summary);

        this.resetButton = (Button) this.findViewById(IdResources.newButton);
        this.extraButton = (Button) this.findViewById(IdResources.extraButton);
        this.saveButton = (Button) this.findViewById(IdResources.saveButton);
        this.actionButton = (ImageButton) this.findViewById(IdResources.actionButton);

        // Preferences, the map record, the database and both photo positions must exist before
        // loadPreferences, loadCategories and any listener that reads them.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);

        this.mapRecord = new MapActivityRecord();

        this.database = new ItemReportDatabase(getApplicationContext());
        this.itemPhotoLatLng = new PoiLatLngAcc();
        this.locationPhotoLatLng = new PoiLatLngAcc();

        this.loadPreferences();

        // FROYO is API level 8; older versions store photos under DCIM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            this.storage = new PicturesLocation();
        } else {
            this.storage = new DcimLocation();
        }

        FragmentManager sfm = this.getSupportFragmentManager();

        this.mapFragment = (FragMapEdit) sfm.findFragmentById(IdResources.mapFragment);
        // The fragment can be found yet not be inside this layout, so both checks are needed.
        this.mapEmbedded = (this.mapFragment != null) && this.mapFragment.isInLayout();

        if (this.mapEmbedded) {
            // hide the action button if we are showing a map
            this.actionButton.setVisibility(View.GONE);
        }

        // Each listener is given the activity and works on its fields.
        this.saveButton.setOnClickListener(new ClickDelegate(this));
        this.resetButton.setOnClickListener(new ClearClickListener(this));
        this.actionButton.setOnClickListener(new RefreshClickListener(this));

        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener());
        this.itemPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(
            new FirstImageLayoutListener(this));
        this.locationPhotoView.getViewTreeObserver().addOnGlobalLayoutListener(
            new SecondImageLayoutListener(this));

        this.itemPhotoView.setOnClickListener(new FirstItemClickListener());
        this.itemPhotoView.setOnLongClickListener(new FirstItemLongClickListener());

        this.locationPhotoView.setOnClickListener(new SecondItemClickListener());
        this.locationPhotoView.setOnLongClickListener(new SecondItemLongClickListener());

        // The top-level launchers send the keys NineCommentEditor reads (ET_CAPTION, ET_IMAGE, ET_ID_FLAG).
        this.itemCommentView.setOnClickListener(new com.jaldazo.android.NinePOILib.CommentEditorLaunchListener(this));

        this.locationCommentView.setOnClickListener(new com.jaldazo.android.NinePOILib.PhotoCommentEditorLaunchListener(this));

        this.categorySpinner.setOnItemSelectedListener(new com.jaldazo.android.NinePOILib.SpinnerSelectionListener(this));
        this.categorySpinner.setOnLongClickListener(new AddCategoryLongClickListener());

        // Needs the database created above; the default category is selected only after the
        // adapter exists.
        loadCategories("");

        this.updateNewButton();

        if (this.extraButton != null) {
            this.extraButton.setVisibility(View.GONE);
        }

        // A default category missing from the list leaves the first entry selected.
        this.selectCategory(this.preferences.getString(this.getString(StringResources.prefDefaultCategory), ""));
        // The category shown at start is the one the selection listener compares with, so the
        // Spinner's own first selection does not enable Save.
        this.preferences.edit().putString(this.getString(StringResources.prefKeyLastCategory),
            this.categorySpinner.getSelectedItem().toString()).commit();

        // The GPS check can be turned off in preferences; YES and NO each get a listener built
        // with this activity.
        if (preferences.getBoolean(this.getString(StringResources.prefCheckGps), true)) {
            LocationManager locationManager = (LocationManager) this
                .getSystemService(Service.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(StringResources.gpsDisabledTitle);
                dialogBuilder.setMessage(StringResources.gpsDisabledMessage);
                dialogBuilder.setIcon(DrawableResources.titleReplace);
                dialogBuilder.setPositiveButton("YES", new LocationSettingsListener(this));
                dialogBuilder.setNegativeButton("NO", new CancelDialogOnClickListener(this));
                dialogBuilder.show();
            }
        }

        // intercept gestures
        this.gestureDetector = new GestureDetector(this, new SwipeGestureListener());

        // The touch listener feeds the gesture detector created just above.
        this.touchListener = new GestureTouchListener(this);

        LinearLayout layout = (LinearLayout) this.findViewById(IdResources.mainLayout);
        if (layout != null) {
            layout.setOnTouchListener(touchListener); // for main layout
        }
        this.itemPhotoView.setOnTouchListener(touchListener); // for image view
        this.locationPhotoView.setOnTouchListener(this.touchListener); // for image view

        // Both buttons start disabled because dirty is false until the first edit.
        this.saveButton.setEnabled(dirty);
        this.resetButton.setEnabled(dirty);

        this.getSupportActionBar().setTitle("NinePOI New POI");
        this.getSupportActionBar().setSubtitle("Tap Save when done");

        // limit use of app by date
        Calendar expires = Calendar.getInstance();
        // Calendar.compareTo returns exactly 1 when now is later than this instant, and the check
        // further down ends the activity in that case.
        expires.set(2014, 8, 1);

        // copy demo zip file from resource to file system and import it
        // the first time the app runs
        now = Calendar.getInstance().compareTo(expires);
        // A run count of 0 marks the first start. The demo archive is then copied to the app's
        // external files folder and handed to the import screen.
        lastRun = preferences.getLong(this.getString(StringResources.prefRunCount), 0);
        if (lastRun == 0) {
            File importDir;
            File importFile;

            // setup resource to import into file system
            importDir = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // When storage is not mounted, importDir stays null and the file name resolves
                // relative to no folder.
                importDir = this.getExternalFilesDir(null);
            }

            // copy resource to file system
            importFile = new File(importDir, "demo1.zip");
            if (this.copyRawResource(BoolResources.demoZip, importFile.getAbsolutePath())) {
                Intent importActivity;
                importActivity = new Intent(this, ImportDataActivity.class);
                importActivity.setData(Uri.fromFile(importFile));
                this.startActivity(importActivity);
            }
        }

        // update number of times app has been run
        lastRun++;
        // The count grows on every onCreate, including recreation after a configuration change, so
        // the demo import happens once.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(this.getString(StringResources.prefRunCount), lastRun);
        editor.commit();

        // end app if its date expired
        if (now == 1) {
            // finish does not return, so the rest of onCreate, including the licence dialog, still
            // runs.
            this.finish();
        }

        // show the end user license agreement
        EulaDialog eula = new EulaDialog(this);
        eula.showEulaDialog();
    }

    // when destroying, close database!!
    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate.
        if (this.database != null) {
            this.database.close();
            Log.i("NINE", "On Destroy RF");
        }
        super.onDestroy();
    }

    /**
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * @see android.app.Activity#onRestart()
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Restores the state saved in {@link #onSaveInstanceState(Bundle)}.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle state) {
        // The framework calls this after onCreate and onStart, so the values below replace the
        // ones onCreate set up. The keys must match those in onSaveInstanceState exactly,
        // including their different prefixes.
        super.onRestoreInstanceState(state);

        if (state.containsKey("ss_key_frm_lat")) {
            this.currentLatLng = state.getParcelable("ss_key_frm_lat");
        }
        if (state.containsKey("ss_key_map_lat")) {
            this.mapRecord = state.getParcelable("ss_key_map_lat");
        }
        if (state.containsKey("ss_key_item_comments")) {
            String comment;
            comment = state.getString("ss_key_item_comments");
            // A restored comment is shown at once, but restored photo paths are not drawn into
            // their views here.
            if (comment != null) {
                this.itemComments = comment;
                this.showItemComments();
            }
        }
        if (state.containsKey("ss_key_location_comments")) {
            String comment;
            comment = state.getString("ss_key_location_comments");
            if (comment != null) {
                this.locationComments = comment;
                this.showLocationComments();
            }
        }
        if (state.containsKey("ss_key_photo_item_latlng")) {
            this.itemPhotoLatLng = state.getParcelable("ss_key_photo_item_latlng");
        }
        if (state.containsKey("ss_key_photo_loc_latlng")) {
            this.locationPhotoLatLng = state.getParcelable("ss_key_photo_loc_latlng");
        }
        if (state.containsKey("is_key_item_photo_path")) {
            this.itemPhotoPath = state.getString("is_key_item_photo_path");
        }
        if (state.containsKey("is_key_location_photo_path")) {
            this.locationPhotoPath = state.getString("is_key_location_photo_path");
        }
        if (state.containsKey("ss_key_record_id")) {
            // Restoring the id keeps the next save an update of the same row.
            this.recordId = state.getLong("ss_key_record_id");
        }
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves locations, comments, photo paths and the record id of the form.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {

        // save location
        outState.putParcelable("ss_key_frm_lat", this.currentLatLng);

        // save map record
        if (this.mapRecord != null) {
            // Null fields are skipped, and onRestoreInstanceState only reads keys that are
            // present, so they keep their onCreate values.
            outState.putParcelable("ss_key_map_lat", this.mapRecord);
        }

        // save item comments
        if (this.itemComments != null) {
            outState.putString("ss_key_item_comments", this.itemComments);
        }

        // save location comments
        if (this.locationComments != null) {
            outState.putString("ss_key_location_comments", this.locationComments);
        }

        // save photo location values
        if (this.itemPhotoLatLng != null) {
            outState.putParcelable("ss_key_photo_item_latlng", this.itemPhotoLatLng);
        }
        if (this.locationPhotoLatLng != null) {
            outState.putParcelable("ss_key_photo_loc_latlng", this.locationPhotoLatLng);
        }

        // save photo files
        if (this.itemPhotoPath != null) {
            outState.putString("is_key_item_photo_path", this.itemPhotoPath);
        }
        if (this.locationPhotoPath != null) {
            outState.putString("is_key_location_photo_path", this.locationPhotoPath);
        }

        // save Saving Database ID
        outState.putLong("ss_key_record_id", this.recordId);

        // super is called last so the framework also saves view state.
        super.onSaveInstanceState(outState);
    }

    /**
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Event in response to Animation Event.
     */
    @Override
    public void onAnimationStart(final Animation animation) {
    }

    /**
     * Event in response to Animation Event.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The enter animation also ends here but fails this identity check, so the reset runs once
        // per save.
        if (animation == exitAnimation) {
            this.resetForm();
            this.saveButton.setEnabled(this.dirty);

            // warn user with popup if filesystem space is low
            float freeSpaceInMb = FileUtils.getFreeSpaceMb(this.getExternalFilesDir(null));
            if (freeSpaceInMb < FileUtils.defaultSize) {
                DialogFragment newFragment = new SpaceWarningDialog();
                Bundle args = new Bundle();
                args.putFloat("free_space", freeSpaceInMb);
                newFragment.setArguments(args);
                newFragment.show(this.getSupportFragmentManager(), "SpaceWarning");
            }

            // animate to show form
            final LinearLayout activityLayout = (LinearLayout) this.findViewById(IdResources.reportForm);
            // Slides the emptied form back in; this is the animation the identity check above
            // ignores.
            this.enterAnimation = AnimationUtils.loadAnimation(ReportEditActivity.this,
                AttrResources.formEnter);
            this.enterAnimation.setAnimationListener(this);
            activityLayout.startAnimation(this.enterAnimation);
        }
    }

    /**
     * Event in response to Animation Event.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Define functionality of finishing application.
     */
    private class FinishOnClickListener implements DialogInterface.OnClickListener {

        /**
         * Closes this activity when the user confirms leaving.
         */
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            ReportEditActivity.this.finish();

        }
    }

    /**
     * On back pressed, asks whether to leave the application.
     */
    @Override
    public void onBackPressed() {

        // Back never leaves at once; the YES button finishes the activity, and NO uses
        // CancelDialogClickListener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Leave application?");
        dialogBuilder.setMessage("Are you sure you want to leave the application?");
        dialogBuilder.setPositiveButton("YES", new FinishOnClickListener());
        dialogBuilder.setNegativeButton("NO", new CancelDialogClickListener(this));

        dialogBuilder.show();
    }

    /**
     * Launches an edit activity to add / edit comments about the items being
     * documented.
     */
    private class CommentEditorLaunchListener implements OnClickListener {

        /**
         * @see OnClickListener
         */
        @Override
        public void onClick(final View view) {
            // Opens the editor with the item comment and label. ET_ID 1 and request code
            // REQUEST_EDIT_COMMENTS tie the result to the item comment.
            Intent commentEditorActivity;
            commentEditorActivity = new Intent(getBaseContext(), NineCommentEditor.class);
            commentEditorActivity.putExtra("ET_COMMENT", ReportEditActivity.this.itemComments);
            commentEditorActivity.putExtra("ET_LABEL", ReportEditActivity.this.itemLabel);
            commentEditorActivity.putExtra("ET_PREF",
                ReportEditActivity.this.getString(StringResources.prefLocationLabel));
            commentEditorActivity.putExtra("ET_ID", 1);
            ReportEditActivity.this.startActivityForResult(commentEditorActivity,
                ReportEditActivity.REQUEST_EDIT_COMMENTS);
        }
    }

    /**
     * Launches an edit activity to add / edit comments about the location
     * being documented.
     */
    private class PhotoCommentEditorLaunchListener implements OnClickListener {

        /**
         * @see OnClickListener
         */
        @Override
        public void onClick(final View view) {
            // Opens the editor for the location comment. ET_ID 2 and request code REQUEST_COMMENT2
            // route the result into locationComments.
            Intent commentEditorActivity;
            commentEditorActivity = new Intent(getBaseContext(), NineCommentEditor.class);
            commentEditorActivity.putExtra("ET_COMMENT", ReportEditActivity.this.locationComments);
            commentEditorActivity.putExtra("ET_LABEL", ReportEditActivity.this.locationLabel);
            commentEditorActivity.putExtra("ET_PREF",
                ReportEditActivity.this.getString(StringResources.prefShowLongTapHint));
            commentEditorActivity.putExtra("ET_ID", 2);
            ReportEditActivity.this.startActivityForResult(commentEditorActivity,
                ReportEditActivity.REQUEST_COMMENT2);
        }
    }

    /**
     * Define functionality of changing category.
     */
    private class SpinnerSelectionListener implements OnItemSelectedListener {

        /**
         * Event response when user changes selection in spinner.
         */
        @Override
        public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView,
            final int position, final long id) {
            // Any selection, including one set in code, enables the buttons.
            ReportEditActivity.this.enableSave();
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parentView) {
        }

    }

    /**
     * Handle a long click by bringing up a new category dialog.
     */
    private class AddCategoryLongClickListener implements OnLongClickListener {

        /**
         * Event response when user chooses to create new category
         */
        @Override
        public boolean onLongClick(final View view) {
            // The top-level listener of this name builds and shows AddCatDialogFragment.
            new com.jaldazo.android.NinePOILib.AddCategoryLongClickListener(ReportEditActivity.this)
                .onLongClick(view);
            // Returning true consumes the long click, so no normal click follows it.
            return true;
        }

    }

    /**
     * Handle a long click by deleting the item photo.
     */
    private class FirstItemLongClickListener implements OnLongClickListener {

        /**
         * Event response when user deletes item photo.
         */
        @Override
        public boolean onLongClick(final View view) {
            // The refresh acts only while the path is set, so it runs before the clear.
            refreshItemPhoto();
            // Deletes the photo file even for a saved record, and enables Save so the change can
            // be stored.
            clearItemPhoto();
            ReportEditActivity.this.enableSave();

            return true;
        }

    }

    /**
     * Handle a long click by deleting the location photo.
     */
    private class SecondItemLongClickListener implements OnLongClickListener {

        /**
         * Event response when user deletes location photo.
         */
        @Override
        public boolean onLongClick(final View view) {
            // Refresh before clear, for the same reason as the item photo.
            refreshLocationPhoto();
            clearLocationPhoto();
            ReportEditActivity.this.enableSave();

            return true;
        }

    }

    /**
     * Handles a click on the photo of the poi item
     */
    private class FirstItemClickListener implements OnClickListener {

        /**
         * Event response when user chooses to Add/View photo of item
         */
        @Override
        public void onClick(final View view) {
            // An empty path starts the camera; otherwise the file is opened in an image viewer
            // through a file URI.
            if (ReportEditActivity.this.itemPhotoPath.equals("")) {
                ReportEditActivity.this.takePhoto(REQUEST_TAKE_PHOTO1);
            } else {
                final Intent photoView = new Intent(Intent.ACTION_VIEW);
                photoView.setDataAndType(Uri.parse("file://"
                    + ReportEditActivity.this.itemPhotoPath), "image/*");
                ReportEditActivity.this.startActivity(photoView);
            }
        }

    }

    /**
     * Handles a click on the photo of the location
     */
    private class SecondItemClickListener implements OnClickListener {

        /**
         * Event response when user chooses to Add/View photo of location
         */
        @Override
        public void onClick(final View view) {
            // The same rule as for the item photo, applied to the location photo.
            if (ReportEditActivity.this.locationPhotoPath.equals("")) {
                ReportEditActivity.this.takePhoto(REQUEST_TAKE_PHOTO2);
            } else {
                Intent photoView = new Intent(Intent.ACTION_VIEW);
                photoView.setDataAndType(Uri.parse("file://"
                    + ReportEditActivity.this.locationPhotoPath), "image/*");
                ReportEditActivity.this.startActivity(photoView);
            }
        }

    }

    /**
     * Gesture listener used by the gesture detector of this activity.
     */
    private class SwipeGestureListener extends SimpleOnGestureListener {

        /**
         * Both callbacks return false, so this detector handles no gesture.
         */
        @Override
        public boolean onDown(final MotionEvent event) {
            return false;
        }

        /**
         * @see SimpleOnGestureListener
         */
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
            final float velocityY) {
            return false;
        }
    }

    /**
     * Passes touch events to the gesture detector.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The detector sees every event first, and the default handling decides the return value.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
