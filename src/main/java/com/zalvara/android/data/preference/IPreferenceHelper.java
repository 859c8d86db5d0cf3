package com.zalvara.android.data.preference;

/** Read access to the logged-in member's stored details. */
public interface IPreferenceHelper {
    MemberInfo getMemberInfo();

    ScreeningInfo getScreeningInfo();

    String getMemberId();

    String getLoggerMemberName();

    /** Whether the member refused the location permission with "don't ask again". */
    boolean isLocationPermissionDenied();

    void setLocationPermissionDenied(boolean denied);
}
