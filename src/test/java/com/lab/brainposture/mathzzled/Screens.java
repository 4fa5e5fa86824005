package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helpers: open screens as the app does, follow the intents they start, wait for timers. */
final class Screens {
    private Screens() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private static ThreadPoolExecutor timers;

    /**
     * Gives this test's AsyncTask timers a serial executor of their own, so that timers an earlier
     * test left queued do not hold this test's up.
     */
    static void freshTimers() {
        timers = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        ShadowPausedAsyncTask.overrideExecutor(timers);
    }

    /**
     * Stops the screens opened so far, which ends their timers as leaving them does in the app, and
     * drops the timers still queued.
     */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // the test closed it itself
            }
        }
        opened.clear();
        if (timers != null) {
            timers.getQueue().clear();
            timers.shutdown();
        }
    }

    /** Sets highshare's numbers to 0 and its flags to false; cnt true keeps High_share from starting. */
    static void freshProgress() {
        try {
            for (java.lang.reflect.Field f : highshare.class.getDeclaredFields()) {
                if (f.getType() == int.class) f.setInt(null, 0);
                else if (f.getType() == float.class) f.setFloat(null, 0);
                else if (f.getType() == boolean.class) f.setBoolean(null, false);
                else if (f.getType() == int[].class) java.util.Arrays.fill((int[]) f.get(null), 0);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        freshTimers();
        highshare.cnt = true;
        score.disp = false;
        score.back = false;
        clearStarted();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(new Intent(app(), c));
    }

    /** Drops the intents started so far. */
    static void clearStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }

    /** The newest activity started since the last call, or null. */
    static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    static void assertStarted(Class<?> expected) {
        Intent intent = started();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static float alpha(Activity a, int id) {
        return a.findViewById(id).getAlpha();
    }

    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background timers sleep, until cond holds or ms pass. */
    static void waitFor(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
