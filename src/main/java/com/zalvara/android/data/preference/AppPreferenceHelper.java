package com.zalvara.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.odiashaadi.android.R;

/** The member's details and the app's settings, kept in shared preferences. */
public class AppPreferenceHelper implements IPreferenceHelper {
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_PREMIUM_STATUS = "premium_status";
    public static final String KEY_PHOTOGRAPH_EXIST = "photograph_exist";
    public static final String KEY_PHOTO_SENT = "photo_sent";
    public static final String KEY_GENDER = "gender";

    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferenceHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public MemberInfo getMemberInfo() {
        return new MemberInfo(preferences.getString(KEY_MEMBER_ID, ""), preferences.getString(KEY_PREMIUM_STATUS, null),
                preferences.getBoolean(KEY_PHOTOGRAPH_EXIST, false), preferences.getBoolean(KEY_PHOTO_SENT, false),
                preferences.getString(KEY_GENDER, ""), preferences.getString("image_path", ""), preferences.getString("nearest_city", ""));
    }

    /** The backend's address: the base_url setting, else the string resource. */
    public String getBaseUrl() {
        return preferences.getString(KEY_BASE_URL, context.getString(R.string.base_url));
    }

    public static AppPreferenceHelper getInstance(Context context) {
        return di.DependencyGraph.INSTANCE.getPrefs();
    }

    @Override
    public String getMemberId() {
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
        return preferences.getBoolean("near_me_manual_enabled", true);
    }

    @Override
    public int getMinCharForPlacesHit() {
        return preferences.getInt("min_char_for_places_hit", 3);
    }

    @Override
    public void saveLocation(String latitude, String longitude, String type) {
        preferences.edit().putString("location_latitude", latitude).putString("location_longitude", longitude).putString("location_type", type).apply();
    }

    @Override
    public boolean hasLocation() {
        return !preferences.getString("location_latitude", "").isEmpty();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
