package com.zalvara.android.data.network.soa_api.base

/** The backend's envelope around an answer's data. */
data class GenericData<T>(val data: T?)
