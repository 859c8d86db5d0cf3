package com.zalvara.android.feature.digital_id_verification

/** An ID document the member can pick to verify. */
class IdOption
