package com.zalvara.kmm.lookup_data.data.countryPhoneCode.repository.network.model

import kotlinx.serialization.Serializable

/**
 * Serializable network payload pairing a version string with its list of country phone codes.
 */
@Serializable
data class CountryPhoneCodeMasterNetworkModel(
    val version: String,
    val codes: List<CountryPhoneCodeNetworkModel>
)
