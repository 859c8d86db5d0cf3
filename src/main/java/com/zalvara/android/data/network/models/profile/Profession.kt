/*
 * Carries the work fields of a profile update; each is null until set.
 */
package com.zalvara.android.data.network.models.profile

/** The profession part of a profile update. */
class Profession {
    var employer: String? = null
    var workingWith: String? = null
    var occupation: String? = null
    var industry: String? = null
}
