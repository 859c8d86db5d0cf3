package com.zalvara.android.data.preference;

/** Read access to the logged-in member's stored details. */
public interface IPreferenceHelper {
    MemberInfo getMemberInfo();
}
