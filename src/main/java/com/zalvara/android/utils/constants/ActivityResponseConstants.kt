/*
 * Holds the request-type enum that screens pass to each other.
 */
package com.zalvara.android.utils.constants

object ActivityResponseConstants {
    /** What a member asked for of another's contact details. */
    enum class SUBMIT_TYPE { PHONE_NO }
}
