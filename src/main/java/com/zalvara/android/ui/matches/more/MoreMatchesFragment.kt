package com.zalvara.android.ui.matches.more

import androidx.fragment.app.Fragment

/** The screen of the more-matches and recently-viewed tabs; its own code is not in this code base. */
class MoreMatchesFragment : Fragment()
