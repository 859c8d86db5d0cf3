/*
 * Declares the member details and location settings that AppPreferenceHelper reads and writes.
 */
package com.zalvara.android.data.preference;

/** Read access to the logged-in member's stored details. */
public interface IPreferenceHelper {
    MemberInfo getMemberInfo();

    ScreeningInfo getScreeningInfo();

    String getMemberId();

    String getLoggerMemberName();

    /** Whether the member refused the location permission with "don't ask again". */
    boolean isLocationPermissionDenied();

    /**
     * Stores the "don't ask again" answer that isLocationPermissionDenied reads back.
     */
    void setLocationPermissionDenied(boolean denied);

    /** Whether the near-me listing lets the member search another place. */
    boolean isNearMeManualEnabled();

    /** Letters typed before places are searched. */
    int getMinCharForPlacesHit();

    /** The location the near-me listing uses; type is "manual" for a searched place. */
    void saveLocation(String latitude, String longitude, String type);

    /**
     * True once a location has been saved with saveLocation.
     */
    boolean hasLocation();
}
