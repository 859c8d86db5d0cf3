package com.zalvara.android.feature.matches_stack.presentation.matches_switcher.fragment

import androidx.fragment.app.Fragment

/** The screen of the my-matches tab in swipe mode; its own code is not in this code base. */
class MatchesSwitcherFragment : Fragment()
