/*
 * Stand-in for the OneSignal push SDK, with only the members that the app calls. It talks to no
 * push service: it keeps the app id and the external user id in the SharedPreferences file
 * "OneSignal" of the context it was initialized with, and writes its steps to logcat (tag
 * "OneSignal") unless the logcat level is NONE. It never shows on-screen alerts.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Collections;

import org.json.JSONObject;

public class OneSignal {

    private static final String TAG = "OneSignal";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_EXTERNAL_USER_ID = "external_user_id";

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public static class ExternalIdError {
        private final String message;

        public ExternalIdError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private static Context appContext;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;

    /** The second level is for on-screen alerts, which this stand-in never shows. */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("initialized");
    }

    public static void setAppId(String appId) {
        store(KEY_APP_ID, appId);
    }

    public static void setExternalUserId(String externalId) {
        store(KEY_EXTERNAL_USER_ID, externalId);
    }

    public static void removeExternalUserId(OSExternalUserIdUpdateCompletionHandler handler) {
        if (appContext == null || prefs().getString(KEY_APP_ID, null) == null) {
            log("removeExternalUserId before initWithContext and setAppId");
            handler.onFailure(new ExternalIdError("OneSignal is not initialized: call initWithContext and setAppId first"));
            return;
        }
        String removed = prefs().getString(KEY_EXTERNAL_USER_ID, null);
        prefs().edit().remove(KEY_EXTERNAL_USER_ID).commit();
        log("external user id " + removed + " removed");
        handler.onSuccess(new JSONObject(Collections.singletonMap("removed_external_user_id", removed)));
    }

    private static void store(String key, String value) {
        if (appContext == null) {
            log(key + " not stored: initWithContext was not called");
            return;
        }
        prefs().edit().putString(key, value).commit();
        log(key + " set to " + value);
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (logCatLevel != LOG_LEVEL.NONE) {
            Log.v(TAG, message);
        }
    }
}
