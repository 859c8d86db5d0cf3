/*
 * Reads the status-bar and navigation-bar insets from each insets dispatch and turns them into
 * padding on two containers of the join-now stoppage layout.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment

import android.view.View
import androidx.core.view.WindowInsetsCompat
import databinding.ShaadiLiveJoinNowStoppageBinding
import insets.InitialPadding

// Pads the top container below the status bar and the bottom container above the navigation bar
internal class WindowInsetsApplier(private val binding: ShaadiLiveJoinNowStoppageBinding) : (View, WindowInsetsCompat, InitialPadding) -> Unit {
    /**
     * The fragment passes this to applyWindowInsets for its root view; only the two containers get
     * padding, not the view passed in, and initialState is not read.
     */
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, initialState: InitialPadding) {
        val insetsTop = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val insetsBottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        binding.bottomContainer.setPadding(0, 0, 0, insetsBottom)
        binding.topContainer.setPadding(0, insetsTop, 0, 0)
    }
}
