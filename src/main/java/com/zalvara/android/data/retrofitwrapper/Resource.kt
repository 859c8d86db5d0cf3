/*
 * Wraps a value with its load status and, on failure, the backend's error.
 */
package com.zalvara.android.data.retrofitwrapper

import com.justadeveloper96.helpers.arch.Status

/** A result with its load state; errorModel is set for ERROR and UNSUCCESSFUL. */
data class Resource<T>(val status: Status, val data: T?, val errorModel: Error? = null) {

    /** The backend's error; message_shortcode names the rule that refused the call, if any. */
    data class Error(val header: String?, val message: String?, val message_shortcode: String? = null)

    /**
     * Null when no error model is set.
     */
    val message: String? get() = errorModel?.message

    companion object {
        /**
         * Success and loading carry no error model.
         */
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)
        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data)
        /**
         * Only this factory sets an error model; data is optional.
         */
        fun <T> error(header: String?, message: String?, data: T? = null, shortcode: String? = null) =
            Resource(Status.ERROR, data, Error(header, message, shortcode))
    }
}
