/*
 * Carries the college for a profile update; it is null until set.
 */
package com.zalvara.android.data.network.models

/** The education part of a profile update. */
class Education {
    var college1: String? = null
}
