/*
 * Shows the ID selection bottom sheet. The layer type and event reference go into its arguments,
 * and the caller's callback is set on the instance.
 */
package com.zalvara.android.feature.digital_id_verification.presentation.select_id_to_verify_layer.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.idverification.IdSelectionCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvara.android.feature.digital_id_verification.presentation.select_id_to_verify_layer.SelectToVerifyLayerType

/** The "select an ID to verify" layer (its own code is not in this code base). */
class SelectIdToVerifyLayerFragment : BottomSheetDialogFragment() {
    /**
     * Set by show() after creation; stays null if the caller passes none.
     */
    var callback: IdSelectionCallback? = null

    companion object {
        const val TAG = "SelectIdToVerifyLayer"

        /**
         * Returns the fragment it has already shown under TAG.
         */
        fun show(fm: FragmentManager, type: SelectToVerifyLayerType, eventReference: String, callback: IdSelectionCallback?) =
            SelectIdToVerifyLayerFragment().also {
                it.arguments = Bundle().apply {
                    // Stored by enum name, which valueOf turns back into the type.
                    putString("type", type.name)
                    putString("event_reference", eventReference)
                }
                it.callback = callback
                it.show(fm, TAG)
            }
    }
}
