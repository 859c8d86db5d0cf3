/*
 * A no-argument function that does nothing when called.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
