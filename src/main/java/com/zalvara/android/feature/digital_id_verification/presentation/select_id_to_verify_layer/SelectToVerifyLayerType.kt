package com.zalvara.android.feature.digital_id_verification.presentation.select_id_to_verify_layer

/** Which version of the "select an ID to verify" layer is shown. */
enum class SelectToVerifyLayerType { DEFAULT, RETRY }
