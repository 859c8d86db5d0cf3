package com.zalvara.kmm.lookup_data.data.countryPhoneCode.repository.network.model

import kotlinx.serialization.Serializable

/**
 * Serializable network entry holding one country's numeric phone code along with its minimum and
 * maximum length values.
 */
@Serializable
data class CountryPhoneCodeNetworkModel(
    val code: Long,
    val minLength: Long,
    val maxLength: Long,
    val country: String
)
