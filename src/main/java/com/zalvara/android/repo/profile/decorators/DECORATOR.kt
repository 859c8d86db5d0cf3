package com.zalvara.android.repo.profile.decorators

/** Which page a profile is shown on, for the details it is fetched with. */
enum class DECORATOR { PROFILE_PAGE_RV, PROFILE_PAGE_NEAR_ME, PROFILE_PAGE_2 }
