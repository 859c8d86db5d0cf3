package app.idverification

import androidx.fragment.app.FragmentManager
import com.zalvara.android.feature.digital_id_verification.presentation.select_id_to_verify_layer.SelectToVerifyLayerType
import com.zalvara.android.feature.digital_id_verification.presentation.select_id_to_verify_layer.fragment.SelectIdToVerifyLayerFragment

/**
 * This object holds helpers used to launch the particular ids verification layers
 * */
object IdVerificationLauncher {

    /**
     * Call to launch the fragment that renders the "default" version of the layer.
     *
     * @param fragmentManager The fragment manager of the calling fragment.
     * @param eventReference the value passed on to the layer as its event reference
     * @param callback the object to be notified when the user has selected one of the ids to
     * verify. May be null.
     * */
    fun showDefaultLayer(
        fragmentManager: FragmentManager,
        eventReference: String,
        callback: IdSelectionCallback? = null
    ) {
        // The DEFAULT layer type is passed, and the callback is forwarded as is, including null.
        SelectIdToVerifyLayerFragment.show(
            fragmentManager,
            SelectToVerifyLayerType.DEFAULT,
            eventReference,
            callback,
        )
    }

    /**
     * Call to launch the fragment that renders the "retry" version of the layer.
     *
     * @param fragmentManager = the fragment manager of the calling fragment
     * @param eventReference the value passed on to the layer as its event reference
     * @param callback = the object to be notified when the user has selected one of the ids to
     * verify. REQUIRED.
     *
     * */
    fun showRetryLayer(
        fragmentManager: FragmentManager,
        eventReference: String,
        callback: IdSelectionCallback
    ) {
        // This is the same fragment as the default layer with the RETRY type. Here the callback is
        // non-null by signature.
        SelectIdToVerifyLayerFragment.show(
            fragmentManager,
            SelectToVerifyLayerType.RETRY,
            eventReference,
            callback
        )
    }
}
