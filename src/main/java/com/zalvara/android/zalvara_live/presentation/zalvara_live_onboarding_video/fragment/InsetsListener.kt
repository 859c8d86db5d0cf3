/*
 * Pads the content container by the system-bar insets each time the root receives window insets,
 * so the content clears the top and bottom bars.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment

import android.view.View
import androidx.core.view.WindowInsetsCompat
import databinding.ShaadiLiveOnboardingVideoBinding
import insets.InsetsPosition

internal class InsetsListener(
        private val binding: ShaadiLiveOnboardingVideoBinding
) :
        Function3<View, WindowInsetsCompat, InsetsPosition, Unit> {
    override fun invoke(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
        insetsPosition: InsetsPosition
    ) {
        val inset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Left and right are forced to 0, replacing any horizontal padding the layout gave the
        // container.
        binding.contentContainer.setPadding(0, inset.top, 0, inset.bottom)
    }
}
