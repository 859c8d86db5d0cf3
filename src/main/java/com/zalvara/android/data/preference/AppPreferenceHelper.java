package com.zalvara.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.odiashaadi.android.R;

/** The member's details and the app's settings, kept in shared preferences. */
public class AppPreferenceHelper implements IPreferenceHelper {
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_PREMIUM_STATUS = "premium_status";

    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferenceHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public MemberInfo getMemberInfo() {
        return new MemberInfo(preferences.getString(KEY_MEMBER_ID, ""), preferences.getString(KEY_PREMIUM_STATUS, null), preferences.getString("gender", null));
    }

    /** The backend's address: the base_url setting, else the string resource. */
    public String getBaseUrl() {
        return preferences.getString(KEY_BASE_URL, context.getString(R.string.base_url));
    }

    public static AppPreferenceHelper getInstance(Context context) {
        return di.DependencyGraph.INSTANCE.getPrefs();
    }

    public String getMemberId() {
        return getMemberInfo().getMemberId();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
