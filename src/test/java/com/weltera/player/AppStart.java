package com.weltera.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, as a device would from the manifest, and lets its posted work run. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }
}
