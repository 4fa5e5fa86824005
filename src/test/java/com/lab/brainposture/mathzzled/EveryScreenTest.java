/*
 * Reads the activity list from the package manager and runs each activity through a full
 * lifecycle, so a missing view or resource fails the loop.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens every activity that the manifest registers: a missing view or resource fails it. */
public class EveryScreenTest extends AppTest {

    @Test
    public void everyRegisteredActivityOpens() throws Exception {
        ActivityInfo[] activities = Screens.app().getPackageManager()
                .getPackageInfo(Screens.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The count pins the manifest, so adding or removing an activity means changing this
        // number.
        assertEquals(39, activities.length);
        for (ActivityInfo info : activities) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(info.name)).setup();
            assertNotNull(info.name, c.get().getWindow().getDecorView());
            // Each activity is stopped and destroyed before the next one is built, so its onStop
            // runs here.
            c.pause().stop().destroy();
        }
    }
}
