package com.zalvara.android.data.retrofitwrapper

import com.justadeveloper96.helpers.arch.Status

/** A result with its load state; errorModel is set for ERROR and UNSUCCESSFUL. */
data class Resource<T>(val status: Status, val data: T?, val errorModel: ErrorModel? = null) {

    data class ErrorModel(val header: String?, val message: String?)

    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)
        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data)
        fun <T> error(header: String?, message: String?, data: T? = null) =
            Resource(Status.ERROR, data, ErrorModel(header, message))
    }
}
