/*
 * Launches the activity under Robolectric with external storage mounted and prints what it shows:
 * the action bar title and subtitle, six labels, the chosen category, any dialog that is showing
 * and whether the activity is finishing. It then lays out and draws the window at 480 by 800
 * pixels and saves the result as a PNG.
 */
package com.jaldazo.android.NinePOILib;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.jaldazo.android.NinePOI.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches MyActivity under Robolectric, prints what the screen
 * shows and writes target/screen.png. Run with mvn -B test -Dtest=ShowScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // Mounted storage, as on a device: the first run copies its demo archive there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Runs the work queued on the main looper during startup, so that posted dialogs and
        // updates exist before the screen is read.
        ShadowLooper.idleMainLooper();
        System.out.println("Title:    " + activity.getSupportActionBar().getTitle());
        System.out.println("Subtitle: " + activity.getSupportActionBar().getSubtitle());
        // Each id must name a TextView in the shown layout; a missing view makes the cast or
        // getText() throw.
        int[] labels = {IdResources.itemLabel, IdResources.itemPhotoTitle, IdResources.locationLabel,
            IdResources.itemPhotoLabel, IdResources.locationPhotoLabel, IdResources.saveButton};
        for (int id : labels) {
            TextView view = (TextView) activity.findViewById(id);
            System.out.println("Label:    " + view.getText());
        }
        // Needs MyActivity to be a ReportEditActivity, or the cast throws ClassCastException.
        System.out.println("Category: " + ((ReportEditActivity) activity).categorySpinner.getSelectedItem());
        // This is null when no dialog was created, which the check below allows for.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(dialog);
            System.out.println("Dialog:   " + shadow.getTitle() + ": " + shadow.getMessage());
        }
        System.out.println("Finishing (expiry check): " + activity.isFinishing());

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the window to 480 by 800 whatever its content asks for, matching the
        // bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist or the
        // stream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:   " + png.getAbsolutePath());
    }
}
