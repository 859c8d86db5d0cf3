/*
 * Reads and writes the member's details and app settings in one private shared-preferences file.
 * getMemberInfo builds a fresh MemberInfo from several keys on each call, and the other getters
 * read single keys with fixed defaults. Writes use apply. Instances come from the dependency
 * graph, and the raw preferences are exposed to the Kotlin helpers.
 */
package com.zalvara.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.odiashaadi.android.R;
import com.zalvara.android.data.network.models.profile.Profession;

/** The member's details and the app's settings, kept in shared preferences. */
public class AppPreferenceHelper implements IPreferenceHelper {
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_PREMIUM_STATUS = "premium_status";
    public static final String KEY_PHOTOGRAPH_EXIST = "photograph_exist";
    public static final String KEY_PHOTO_SENT = "photo_sent";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_ABC_TOKEN = "abc_token";

    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferenceHelper(Context context) {
        this.context = context;
        // Opened once here and shared by every accessor.
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public MemberInfo getMemberInfo() {
        // A missing member id, gender, image path or city reads as "", a missing premium status as
        // null, and the photo flags as false.
        return new MemberInfo(preferences.getString(KEY_MEMBER_ID, ""), preferences.getString(KEY_PREMIUM_STATUS, null),
                preferences.getBoolean(KEY_PHOTOGRAPH_EXIST, false), preferences.getBoolean(KEY_PHOTO_SENT, false),
                preferences.getString(KEY_GENDER, ""), preferences.getString("image_path", ""), profession(),
                preferences.getString("nearest_city", ""));
    }

    /**
     * Reads only working_with, occupation and employer; each stays null when absent.
     */
    private Profession profession() {
        Profession profession = new Profession();
        profession.setWorkingWith(preferences.getString("working_with", null));
        profession.setOccupation(preferences.getString("occupation", null));
        profession.setEmployer(preferences.getString("employer", null));
        return profession;
    }

    /** The employer that the member's screening found, if any. */
    @Override
    public ScreeningInfo getScreeningInfo() {
        return new ScreeningInfo(preferences.getString("screening_employer", null));
    }

    /** The backend's address: the base_url setting, else the string resource. */
    public String getBaseUrl() {
        return preferences.getString(KEY_BASE_URL, context.getString(R.string.base_url));
    }

    public static AppPreferenceHelper getInstance(Context context) {
        // Returns the graph's shared helper rather than a new one, so all callers use one
        // instance.
        return di.DependencyGraph.INSTANCE.getPrefs();
    }

    /** The member's session token, sent to the app's web pages as the abc cookie. */
    public String getAbcToken() {
        // Empty when no token is stored.
        return preferences.getString(KEY_ABC_TOKEN, "");
    }

    @Override
    public String getMemberId() {
        // Goes through getMemberInfo, so a missing id comes back as "" rather than null.
        return getMemberInfo().getMemberId();
    }

    @Override
    public String getLoggerMemberName() {
        return preferences.getString("member_name", "");
    }

    @Override
    public boolean isLocationPermissionDenied() {
        return preferences.getBoolean("location_permission_denied", false);
    }

    @Override
    public void setLocationPermissionDenied(boolean denied) {
        preferences.edit().putBoolean("location_permission_denied", denied).apply();
    }

    @Override
    public boolean isNearMeManualEnabled() {
        // True when the setting has never been stored.
        return preferences.getBoolean("near_me_manual_enabled", true);
    }

    @Override
    public int getMinCharForPlacesHit() {
        // 3 when the setting has never been stored.
        return preferences.getInt("min_char_for_places_hit", 3);
    }

    @Override
    public void saveLocation(String latitude, String longitude, String type) {
        // All three values go in one edit, so they are applied together.
        preferences.edit().putString("location_latitude", latitude).putString("location_longitude", longitude).putString("location_type", type).apply();
    }

    @Override
    public boolean hasLocation() {
        // Checks only the latitude; a missing or empty latitude counts as no location.
        return !preferences.getString("location_latitude", "").isEmpty();
    }

    public SharedPreferences getPreferences() {
        // Read from Kotlin as the preferences property by PreferenceUtil and PreferenceManager.
        return preferences;
    }
}
