/*
 * Holds app-wide state in public mutable fields on the Application object, which Android creates
 * once per process and which any component can reach. onCreate runs before other components start:
 * it loads a per-device UUID from private preferences, or creates and saves one, then starts
 * OneSignal push. Ten seconds later it clears the OneSignal external user id and sets the device
 * UUID in its place, whether or not the clearing succeeded. The class also defines menu id
 * constants, id ranges set aside for generated entries, request codes, and a nested MenuItem
 * holder.
 */
package com.weltera.player;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class GlobalAppClass extends Application {

    /**
     * OneSignal app id passed to setAppId in onCreate.
     */
    private static final String ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER";

    public final String DEBUG_TAG = "PLAYERDEBUG";

    /**
     * Fixed menu ids run from 900 to 920, each distinct, and sit below both ranges declared next,
     * so they cannot clash with ids drawn from those ranges.
     */
    public static final int MENU_ID_HOME = 900;
    public static final int MENU_ID_SONG_HISTORY = 901;
    public static final int MENU_ID_SONG_ALERTS = 902;
    public static final int MENU_ID_SHOUTOUT = 903;
    public static final int MENU_ID_SONG_REQUEST = 904;
    public static final int MENU_ID_PODCAST = 905;
    public static final int MENU_ID_INFO_CONTACT = 906;
    public static final int MENU_ID_OTHER_STATIONS = 907;
    public static final int MENU_ID_FACEBOOK = 908;
    public static final int MENU_ID_INSTAGRAM = 909;
    public static final int MENU_ID_THREADS = 910;
    public static final int MENU_ID_TWITTER = 911;
    public static final int MENU_ID_YOUTUBE = 912;
    public static final int MENU_ID_NEWS = 913;
    public static final int MENU_ID_SPORTS = 914;
    public static final int MENU_ID_ENTERTAINMENT = 915;
    public static final int MENU_ID_ALARM_CLOCK = 916;
    public static final int MENU_ID_SLEEP_TIMER = 917;
    public static final int MENU_ID_SHARE = 918;
    public static final int MENU_ID_PRIVACY = 919;
    public static final int MENU_ID_EXIT = 920;

    /**
     * Bounds of the id ranges for polling entries (1000 to 1020) and custom entries (2000 to
     * 2999); the two ranges do not overlap.
     */
    public static final int MENU_ID_POLLING_BLOCK_START = 1000;
    public static final int MENU_ID_POLLING_BLOCK_END = 1020;
    public static final int MENU_ID_CUSTOM_BLOCK_START = 2000;
    public static final int MENU_ID_CUSTOM_BLOCK_END = 2999;

    /**
     * Two request codes with different values, so result callbacks can tell the two requests
     * apart.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 789;
    public static final int LOCATION_REQUEST_CODE = 456;

    public String deviceType = "p"; // [p]hone, [t]ablet, etc.
    public String deviceUuid;
    public String deviceOrientation = "p"; // [p]ortrait, [l]andscape
    public Boolean isInCarMode = false;
    public Boolean isInBackup = false;

    public String initialCallSign;

    public String currentStreamMode = "";

    public String playSessionId;
    public String streamStartMode;

    /**
     * Boxed Double fields with no initializer start as null until code assigns them.
     */
    public Double curLat;
    public Double curLon;

    public int shoutoutMaxDuration;
    public String authToken;
    /**
     * Boolean fields with no initializer start as null, so unboxing one in a condition before it
     * is assigned throws NullPointerException.
     */
    public Boolean enableShoutout;
    public Boolean enableSongRequest;
    public Boolean enableSongAlerts;
    public Boolean enableAlarmClock;
    public Boolean enableMediaRating;
    public Boolean enableSleepTimer;
    public Boolean userIsLoggedIn = false;
    public Boolean enableCustomAlarmSound;
    public Boolean enableAlbumArt;
    public Boolean enableStream = true;
    public Long metadataUpdateOffset = 0L;
    public Boolean enableAlbumArtUnderAd = true;
    public Boolean showStationMenuFirst;
    public Boolean enableDemographics;
    public Boolean persistSongInfo = false;
    public String songAlertsPrefix_en;
    public String songAlertsPrefix_es;

    /**
     * Starts at 0, the int default, until assigned.
     */
    public int currentPoll;
    public Drawable albumArtDefaultDrawable; // just a cached version
    public ArrayList<SongAlertItem> currentSongAlerts;
    public String currentFilePlaying;

    public List<Map<String, String>> customMenuItems;
    public String liveStreamMenuTitle;
    public String otherStationsTitle;
    public String podcastViewTitle;
    public String brandText;
    public String stationSlogan = "";
    public Double splashDisplayTime = 0.0;
    public Boolean didSendMediaRating = false;
    public Boolean isSleepTimerRunning = false;

    public ArrayList<ListenerPoll> listenerPolls;
    public ArrayList<PodcastChannel> podcasts;
    public ArrayList<Station> stations;
    public Boolean enableAppStoreLinkShare;

    public Boolean podcastAutoStart = false;
    public Boolean hasHostedPodcasts = false;
    public int    podcastLimitAuto = 50;

    public String stationInfo;

    public String callSign;

    /**
     * These references start as null; nothing in this class creates them, so other code must
     * assign them before use.
     */
    public List<MenuItem> menuList;

    public Advertising ads;

    public Urls urls;
    public Colors colors;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(DEBUG_TAG, "GlobalAppClass onCreate");
        SharedPreferences settings;
        // A private preferences file named "prefs" stores the device UUID across launches.
        settings = getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        /* Get the UUID for this device (or set a new one)*/
        if (settings.getString("device_uuid", null) == null) {
            // On first run no id is stored, so a random UUID is generated and written with
            // commit(), which writes synchronously, so the id is on disk before setup goes on.
            // Later launches read the same value, so the id stays stable until the app data is
            // cleared.
            deviceUuid = UUID.randomUUID().toString();
            editor.putString("device_uuid", deviceUuid);
            editor.commit();

        }else{
            deviceUuid = settings.getString("device_uuid", null);
        }
        Log.d(DEBUG_TAG, "Getting device UUID = " + deviceUuid);
        // Logs everything to logcat and shows no on-screen alerts, since the second argument is
        // the visual log level.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // The SDK gets the application context first, and the app id is set after it.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // new Handler() binds to the looper of the calling thread, which here is the main thread,
        // so the task runs there after 10000 ms. If the process ends sooner, the reset does not
        // happen on that launch.
        Log.d(DEBUG_TAG, "Waiting 10s for OneSignal initialization to complete");
        // Replace any previous external user id with this device's UUID once OneSignal is ready
        new Handler().postDelayed(() -> {
            Log.d(DEBUG_TAG, "Trying to remove OneSignal External User ID");
            // Both callbacks end by setting the device UUID, so a failed removal still leads to
            // setExternalUserId. deviceUuid is set on both branches above, and the null checks
            // only matter if other code clears this public field.
            OneSignal.removeExternalUserId(new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
                @Override
                public void onSuccess(final JSONObject resultsSet) {
                    Log.d(DEBUG_TAG, "Onesignal External User ID removed");
                    if (deviceUuid != null) {
                        Log.d(DEBUG_TAG, "Setting new Onesignal External User ID: " + deviceUuid);
                        OneSignal.setExternalUserId(deviceUuid);
                    }
                }
                @Override
                public void onFailure(final OneSignal.ExternalIdError error) {
                    // On failure only the error message is logged, and the flow continues to the
                    // same assignment as on success.
                    Log.d(DEBUG_TAG, "Error removing Onesignal External User ID: " + error.getMessage());
                    if (deviceUuid != null) {
                        Log.d(DEBUG_TAG, "Setting new Onesignal External User ID = " + deviceUuid);
                        OneSignal.setExternalUserId(deviceUuid);
                    }

                }
            });

        }, 10000);

    }

    /**
     * Holds one menu entry. Its fields are package-private and are written only by the
     * constructor.
     */
    public static class MenuItem {
        int groupId;
        int id;
        String label;
        int iconRes;

        public MenuItem(int groupId, int id, String label, int iconRes){
            this.groupId = groupId;
            this.id = id;
            this.label = label;
            this.iconRes = iconRes;
        }
    }
}
