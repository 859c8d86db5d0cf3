package com.zalvara.android.ui.profile.detail.data

/**
 * A profile's contact details by id; phone and email may each be null.
 */
data class ContactDetails(val profileId: String, val phone: String? = null, val email: String? = null)
