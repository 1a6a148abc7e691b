/*
 * Wraps two private SharedPreferences files behind a process-wide singleton; initInstance must
 * create it before getInstance returns anything but null. Most setters write to the main file
 * through one shared editor: some commit synchronously, others apply in the background, and a few
 * open a fresh editor for each call. Values staged on the shared editor are saved by whichever
 * commit or apply runs next on it. Objects are stored as JSON strings through GsonManager, and a
 * location as a latitude,longitude string. clearAll wipes only the main file.
 */
package com.nordevo.agmrecovery.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.model.login.UserProfile;

import java.util.Locale;

public class PrefManager {

    private static final String IS_FIRST_TIME_LAUNCH_MOENGAGE = "IsFirstTimeLaunchMoengage";
    private static final String KEY_SPLASH_ONBOARD = "KEY_SPLASH_ONBOARD";
    private static final String KEY_UPDATE_PROFILE_ONBOARD = "UPDATE_PROFILE_ONBOARD";
    private static final String IS_RATED_APP = "rated_app";
    private static final String IS_REFFER_APP = "reffer_app";
    private static final String KEY_APP_LAUNCH_COUNT = "AppLaunchCount";
    private static final String KEY_LAST_APP_LAUNCH_TIME = "LastLaunchTime";
    private static final String KEY_LAST_APP_LAUNCH_VERSION = "LastLaunchVersion";
    private static final String KEY_IS_WAITING_FOR_SMS = "IsWaitingForSms";
    private static final String KEY_USER_PROFILE = "USER_PROFILE";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_FCM_TOKEN = "FCM_TOKEN";
    private static final String KEY_COUNTRY = "KEY_COUNTRY";
    private static final String KEY_CURRENT_TIME = "CURRENT_TIME";
    private static final String KEY_REFFER_USER_ID = "KEY_REFFER_USER_ID";
    private static final String KEY_REFFER_USER_NAME = "KEY_REFFER_USER_NAME";
    private static final String KEY_LOCATION_CAPTURED = "KEY_LOCATION_COUNTRY_CAPTURED";
    private static final String KEY_IS_USER_PHONE_VERIFIES = "KEY_IS_USER_PHONE_VERIFIES";

    /**
     * Every construction deletes these keys from the main file; removing a key that is absent does
     * nothing.
     */
    private final String[] deprecatedUserKeys = new String[] { "mobile_number", "mobile", "name", "email", "grade", "userId", "channelId", "password", "key", "profileImage", "isLoggedIn", "gender" };

    private static final String PREFS_FILENAME = "Scholr";
    private static final String PREFS_FILENAME_PERMANENT = "ScholrPermanent";
    private static final String KEY_LOCATION = "Location";
    private final String KEY_SOMEONE_WILL_ANSWER = "someone_will_answer";

    public static final String KEY_LAST_RATED_APP_VERSION = "LastRatedApp_Version";
    public static final String KEY_LAST_RATED_APP_TIME = "LastRatedApp_Time";

    public static final String KEY_QUESTION_CAPTURE_INSTRUCTIONS_LAST_DISPLAY_VERSION = "QUESTION_CAPTURE_INST_LAST_DISPLAY";
    private static PrefManager instance;

/**
 * Builds a new instance on every call, replacing the previous one; it must run before getInstance,
 * which otherwise returns null.
 */
static public void initInstance(Context context)
{
    instance = new PrefManager(context);
}

static public PrefManager getInstance()
{
    return instance;
}


     SharedPreferences pref;
     /**
      * Shared editor reused by most setters; edits staged on it persist only when commit or apply
      * is later called on it.
      */
     SharedPreferences.Editor editor;
     private  SharedPreferences permanentPref;
     private  SharedPreferences.Editor permanenteEditor;
     /**
      * 0 is the value of Context.MODE_PRIVATE, so both files are private to this app.
      */
     int PRIVATE_MODE = 0;

    // Constructor
    private PrefManager(Context context) {

        pref = context.getSharedPreferences(PREFS_FILENAME, PRIVATE_MODE);
        editor = pref.edit();

        permanentPref = context.getSharedPreferences(PREFS_FILENAME_PERMANENT, PRIVATE_MODE);
        permanenteEditor = permanentPref.edit();

        // Each removal is applied asynchronously, so construction does not wait on disk writes.
        for (String key : this.deprecatedUserKeys) {
            this.editor.remove(key).apply();
        }

    }

    /**
     * commit clears the main file synchronously and leaves the permanent file untouched. The
     * splash flag is then written back as true, so after a clear isSplashOnBoard returns true
     * while every other key reads its default.
     */
    public void clearAll() {
        this.editor.clear().commit();
        setSplashOnBoard(true);
    }


    public boolean isKeyLocationCaptured() {
        return pref.getBoolean(KEY_LOCATION_CAPTURED, false);
    }

    public void setKeyLocationCaptured(boolean onBoard) {
        this.editor.putBoolean(KEY_LOCATION_CAPTURED, onBoard);
        // commit writes synchronously on the calling thread and also saves anything else already
        // staged on the shared editor.
        this.editor.commit();
    }

    public boolean isSplashOnBoard() {
        // False until setSplashOnBoard(true) or clearAll has run.
        return pref.getBoolean(KEY_SPLASH_ONBOARD, false);
    }

    public void setSplashOnBoard(boolean onBoard) {
        this.editor.putBoolean(KEY_SPLASH_ONBOARD, onBoard);
        this.editor.commit();
    }

    public boolean isFirstTimeLaunchMoEngage() {
        // Defaults to true, so a fresh or cleared store reports a first launch until false is
        // saved.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH_MOENGAGE, true);
    }

    public void setFirstTimeLaunchMoEngage(boolean isFirstTime) {
        this.editor.putBoolean(IS_FIRST_TIME_LAUNCH_MOENGAGE, isFirstTime);
        this.editor.commit();
    }

    public boolean isUpadateProfileOnboard() {
        return pref.getBoolean(KEY_UPDATE_PROFILE_ONBOARD, false);
    }

    public void setUpadateProfileOnboard(boolean onboard) {
        this.editor.putBoolean(KEY_UPDATE_PROFILE_ONBOARD, onboard);
        this.editor.commit();
    }

    /**
     * Order matters: the apply inside updateLastLaunchTime persists the count that
     * incrementAppLaunchCount only stages.
     */
    public void updateAppLaunchStats() {
        incrementAppLaunchCount();
        updateLastLaunchTime();
        updateLastLaunchVersion();
    }

    public void setIsAppRated(boolean isRated) {
        this.editor.putBoolean(IS_RATED_APP, isRated);
        this.editor.commit();
    }

    public boolean isAppRated() {
        return pref.getBoolean(IS_RATED_APP, false);
    }

    public void setIsReffered(boolean isReffered) {
        this.editor.putBoolean(IS_REFFER_APP, isReffered);
        this.editor.commit();
    }

    public boolean isRefferedApp() {
        return pref.getBoolean(IS_REFFER_APP, false);
    }


    public void updateLastLaunchVersion() {
        // Always stores the fixed value 2, whatever build is running; getLastLaunchedVersion
        // returns 0 until this has run once.
        editor.putLong(KEY_LAST_APP_LAUNCH_VERSION, 2L).apply();
    }

    public long getLastLaunchedVersion() {
        return pref.getLong(KEY_LAST_APP_LAUNCH_VERSION, 0);
    }

    public void updateLastLaunchTime() {
        editor.putLong(KEY_LAST_APP_LAUNCH_TIME, System.currentTimeMillis()).apply();
    }

    public long getLastLaunchedTime() {
        return pref.getLong(KEY_LAST_APP_LAUNCH_TIME, 0);
    }

    public long getAppLaunchCount() {
        return pref.getLong(KEY_APP_LAUNCH_COUNT, 0);
    }

    /**
     * Reads the stored count (0 if absent) and stages count + 1 on the shared editor without
     * saving it, e.g. 4 becomes 5 once a later commit or apply runs.
     */
    public void incrementAppLaunchCount() {
        editor.putLong(KEY_APP_LAUNCH_COUNT, getAppLaunchCount() + 1);
    }

    public void setIsWaitingForSms(boolean isWaitingForSms) {
        this.editor.putBoolean(KEY_IS_WAITING_FOR_SMS, isWaitingForSms);
        this.editor.commit();
    }

    public boolean isWaitingForSms() {
        return pref.getBoolean(KEY_IS_WAITING_FOR_SMS, false);
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed into a UserProfile, because
     * any exception from Gson is caught.
     */
    public UserProfile loadUserProfile() {
        String json = pref.getString(KEY_USER_PROFILE, null);
        if (json != null) {
            try {
                return GsonManager.getGsonInstance().fromJson(json, UserProfile.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Uses a fresh editor, so edits staged on the shared editor are not saved with it; passing
     * null deletes the stored profile.
     */
    public void saveUserProfile(UserProfile u) {
        if (u != null)
            pref.edit().putString(KEY_USER_PROFILE, GsonManager.getGsonInstance().toJson(u)).apply();
        else
            pref.edit().remove(KEY_USER_PROFILE).apply();
    }
    public boolean isUserPhoneVerifies() {
        return pref.getBoolean(KEY_IS_USER_PHONE_VERIFIES, false);
    }
    public void setKeyIsUserPhoneVerifies(boolean state) {
        this.editor.putBoolean(KEY_IS_USER_PHONE_VERIFIES, state);
        this.editor.commit();
    }
    /**
     * Same contract as loadUserProfile: null for absent or unparsable JSON.
     */
    public CustomerResponse loadCustomers() {
        String json = pref.getString(KEY_CUSTOMER, null);
        if (json != null) {
            try {
                return GsonManager.getGsonInstance().fromJson(json, CustomerResponse.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Passing null removes the stored customer key.
     */
    public void saveCustomer(CustomerResponse u) {
        if (u != null)
            pref.edit().putString(KEY_CUSTOMER, GsonManager.getGsonInstance().toJson(u)).apply();
        else
            pref.edit().remove(KEY_CUSTOMER).apply();
    }


    public String getCountry() {
        return getString(KEY_COUNTRY);
    }

    public void setCountry(String country) {
        setString(KEY_COUNTRY, country);
    }

    /**
     * Returns null when the key is absent; reads the main file only.
     */
    public String getString(String key) {
        return pref.getString(key, null);
    }

    /**
     * Applies asynchronously through the shared editor, so other edits staged on it are saved too.
     * A null value removes the key, as SharedPreferences treats a null string put as a removal.
     */
    public void setString(String key, String value) {
        editor.putString(key, value).apply();
    }
    public String getFcmToken() {
        return getString(KEY_FCM_TOKEN);
    }

    public void setFcmToken(String token) {
        setString(KEY_FCM_TOKEN, token);
    }

    public String getCurrentTime() {
        return getString(KEY_CURRENT_TIME);
    }

    public void setCurrentTime(String currentTime) {
        setString(KEY_CURRENT_TIME, currentTime);
    }

    public String getRefferUserId() {
        return getString(KEY_REFFER_USER_ID);
    }

    public void setRefferUserId(String refferUserId) {
        setString(KEY_REFFER_USER_ID, refferUserId);
    }



    public String getRefferUserName() {
        return getString(KEY_REFFER_USER_NAME);
    }

    public void setRefferUserName(String refferUserName) {
        setString(KEY_REFFER_USER_NAME, refferUserName);
    }


    /**
     * Locale.US keeps a dot as the decimal separator, so the comma stays the only separator for
     * getLocation to split on. %f keeps six decimals, e.g. 12.5 and 77.25 become
     * 12.500000,77.250000, and finer precision is lost.
     */
    public void putLocation(Location loc) {

        if (loc == null) {
            editor.remove(KEY_LOCATION).apply();
        } else {
            editor.putString(KEY_LOCATION, String.format(Locale.US, "%f,%f", loc.getLatitude(), loc.getLongitude())).apply();
        }
    }

    /**
     * A missing key leaves loc null, so split throws. That case, an unparsable number, or a
     * missing second part all reach the catch and return null.
     */
    public Location getLocation() {
        String loc = pref.getString(KEY_LOCATION, null);
        try {
            Location location = new Location("");
            String locArr[] = loc.split(",");
            location.setLatitude(Double.parseDouble(locArr[0]));
            location.setLongitude(Double.parseDouble(locArr[1]));
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    public int getInstructionsLastDisplayVersion(String key) {
        return pref.getInt(key, 0);
    }

    public void updateInstructionsDisplayVersion(String key) {
        // Stores the fixed value 2 under the given key; getInstructionsLastDisplayVersion returns
        // 0 until then.
        pref.edit().putInt(key, 2).apply();
    }

    /**
     * Clears only the question-capture key, not other keys passed to
     * updateInstructionsDisplayVersion.
     */
    public void clearInstructionsDisplayVersion() {
        pref.edit().remove(KEY_QUESTION_CAPTURE_INSTRUCTIONS_LAST_DISPLAY_VERSION).apply();
    }


    public boolean getBoolean(String key, boolean def) {
        return pref.getBoolean(key, def);
    }
    /**
     * This method and the generic setters below each open a fresh editor and apply, so their
     * writes are asynchronous and do not touch the shared editor.
     */
    public void putBoolean(String key, boolean value)
    {
        pref.edit().putBoolean(key, value).apply();
    }

    /**
     * Same lookup as getInt.
     */
    public int getint(String key, int def) {
        return pref.getInt(key, def);
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return pref.getLong(key, def);
    }

    public void putLong(String key, long value)
    {
        pref.edit().putLong(key,value).apply();
    }

    public int getInt(String key, int def)
    {
        return pref.getInt(key, def);
    }

    public void putInt(String key, int value)
    {
        pref.edit().putInt(key, value).apply();
    }

    /**
     * Saves the fixed version 2 and the current epoch milliseconds as two separate asynchronous
     * writes.
     */
    public void updateLastRatedPrefs()
    {
        putInt(KEY_LAST_RATED_APP_VERSION, 2);
        putLong(KEY_LAST_RATED_APP_TIME, System.currentTimeMillis());

    }

}
