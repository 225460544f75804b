/*
 * Starts the main activity with external storage mounted. It checks the action bar title, three
 * form labels and the category spinner's default choice, then checks that the activity is already
 * finishing once setup has returned.
 */
package com.jaldazo.android.NinePOILib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldazo.android.NinePOI.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void startsWithTheFormAndTheExpiryCheckFinishesIt() {
        // Mounted storage, as on a device: the first run copies its demo archive there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() drives the activity through create, start and resume, so every check below sees
        // the state after onCreate has run in full, including its final finishing step.
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();

        assertEquals("NinePOI New POI", activity.getSupportActionBar().getTitle());
        assertEquals("Hazard", ((TextView) activity.findViewById(IdResources.itemLabel)).getText().toString());
        assertEquals("Urgency", ((TextView) activity.findViewById(IdResources.locationLabel)).getText().toString());
        assertEquals("Hazard Photo",
            ((TextView) activity.findViewById(IdResources.itemPhotoTitle)).getText().toString());
        // With nothing chosen yet, the spinner's initial selection is expected to be Other.
        assertEquals("Other", ((Spinner) activity.findViewById(IdResources.categorySpinner)).getSelectedItem());
        // Today is past 1 September 2014, so onCreate ends by finishing the activity.
        assertTrue(activity.isFinishing());
    }
}
