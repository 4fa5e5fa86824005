package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Opens every activity that the manifest registers: a missing view or resource fails it. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {

    @Before
    public void timers() {
        Screens.freshTimers();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void everyRegisteredActivityOpens() throws Exception {
        ActivityInfo[] activities = Screens.app().getPackageManager()
                .getPackageInfo(Screens.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertEquals(39, activities.length);
        for (ActivityInfo info : activities) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(info.name)).setup();
            assertNotNull(info.name, c.get().getWindow().getDecorView());
            c.pause().stop().destroy();
        }
    }
}
