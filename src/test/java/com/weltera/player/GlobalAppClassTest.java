/*
 * Checks under Robolectric that the app stores its deviceUuid under "device_uuid" in the private
 * "prefs" file and keeps it across a second onCreate. It also checks that the UUID overwrites
 * "external_user_id" in the "OneSignal" file exactly ten seconds of main-looper time later.
 */
package com.weltera.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalAppClassTest {

    private final GlobalAppClass app = (GlobalAppClass) RuntimeEnvironment.getApplication();

    @Test
    public void deviceUuidIsMadeOnceAndKeptOnLaterStarts() {
        SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String stored = prefs.getString("device_uuid", null);
        assertEquals(app.deviceUuid, stored);
        // Parsing and reprinting must return the same text, so the stored value is a canonical
        // UUID string.
        assertEquals(stored, UUID.fromString(stored).toString());

        // Clearing the field first makes the later assertion prove onCreate read the stored value
        // back rather than keeping the old one in memory.
        app.deviceUuid = null;
        app.onCreate();

        assertEquals(stored, app.deviceUuid);
        assertEquals(stored, prefs.getString("device_uuid", null));
    }

    @Test
    public void deviceUuidReplacesThePushServicesExternalUserIdAfterTenSeconds() {
        SharedPreferences pushPrefs = app.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
        pushPrefs.edit().putString("external_user_id", "old-id").commit();

        // 9999 ms must still show the old id, and one more millisecond must show the UUID.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertEquals("old-id", pushPrefs.getString("external_user_id", null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(app.deviceUuid, pushPrefs.getString("external_user_id", null));
    }
}
