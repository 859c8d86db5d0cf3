package com.zalvara.android.feature.dr_addons

/** The verification pages mixed into the daily recommendations; a page's id is the type's name. */
enum class DrAddOnType { DR_ID_VERIFICATION, DR_EMAIL_VERIFICATION }
