/*
 * Function object that does nothing, used as a default callback.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_premium_pitch.fragment

internal object NoOpAction : () -> Unit{
    override fun invoke() {
        // NO OP
    }

}
