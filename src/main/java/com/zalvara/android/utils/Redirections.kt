package com.zalvara.android.utils

import android.content.Context
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.utils.constants.AppConstants

/** Shows the member's matches (the MY_MATCHES sub-tab of MainActivity). */
fun goToMyMatches(context: Context) {
    (context as? MainActivity)?.selectSubTab(AppConstants.SUBTAB.MY_MATCHES)
}
