/*
 * Writes each millisecond value it receives into the top timer label, formatted by the fragment's
 * shared formatter, so it can serve as a per-tick callback.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment

import databinding.ShaadiLiveOnboardingVideoBinding

internal class TimerTextUpdater(
    private val binding: ShaadiLiveOnboardingVideoBinding,
    private val fragment: ZalvaraLiveOnboardingVideoFragment
) : Function1<Long, Unit> {
    override fun invoke(millis: Long) {
        binding.topLayout.tvTimer.text = fragment.timeFormatter.format(millis)
    }
}
