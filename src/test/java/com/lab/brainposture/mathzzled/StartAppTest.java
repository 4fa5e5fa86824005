/*
 * Launches the app from the package manager's launcher intent and waits on the real splash timer
 * for the main-menu intent. It then opens that menu, checks its title against the taggs array and
 * prints its buttons. Finally it draws the window's decor view into a bitmap and writes it out as
 * a PNG, which the native graphics mode lets produce real pixels.
 */
package com.lab.brainposture.mathzzled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does: the manifest's launcher intent opens startup_final, whose
 * splash runs until it opens Mainpage. Prints the main menu and saves it as target/main-menu.png;
 * the README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * The class does not extend AppTest, so these hooks give it fresh timers and close every
     * screen it opened.
     */
    @Before
    public void timers() {
        Screens.freshTimers();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void launcherSplashOpensMainMenu() throws Exception {
        Intent launch = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        assertNotNull(launch);
        // Drains earlier intents so that the first intent read afterwards comes from the splash.
        Screens.clearStarted();
        Activity splash = Screens.open(launch);
        assertEquals(startup_final.class, splash.getClass());

        // started() empties the queue on each call, so a one-slot array lets the lambda keep the
        // intent it drained. waitFor fails after 10 seconds.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.started()) != null, 10000);
        assertEquals(Mainpage.class.getName(), next[0].getComponent().getClassName());

        Activity menu = Screens.open(next[0]);
        String title = Screens.text(menu, R.id.tags);
        assertEquals(menu.getResources().getStringArray(R.array.taggs)[highshare.tag_no], title);
        System.out.println("Main menu: " + title);
        printButtons(menu.findViewById(android.R.id.content));

        View root = menu.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/main-menu.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    /**
     * Walks the view tree depth first in layout order, printing each Button without descending
     * into it.
     */
    private static void printButtons(View v) {
        if (v instanceof Button) {
            System.out.println("  [" + ((TextView) v).getText() + "]");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printButtons(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
