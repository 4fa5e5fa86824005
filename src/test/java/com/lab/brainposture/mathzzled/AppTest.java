package com.lab.brainposture.mathzzled;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test starts from a fresh install's progress and stops the screens it opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void reset() {
        Screens.freshProgress();
    }

    @After
    public void close() {
        Screens.closeAll();
    }
}
