package app.idverification

import com.zalvara.android.feature.digital_id_verification.IdOption

/**
 * Callback used to notify when the user has selected an id to verify.
 * */
interface IdSelectionCallback {
    /**
     * Receives the option the user picked in the layer.
     */
    fun onIdSelected(idOption: IdOption)
}
