package com.fentario.wac2.android.full;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (see README): Robolectric hosts Main through create, start and resume; what the
 * stand-ins received is printed from the log, then the toasts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(Main.class).setup();
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("Toast: " + ReflectionHelpers.getField(Shadows.shadowOf(toast), "text"));
        }
    }
}
