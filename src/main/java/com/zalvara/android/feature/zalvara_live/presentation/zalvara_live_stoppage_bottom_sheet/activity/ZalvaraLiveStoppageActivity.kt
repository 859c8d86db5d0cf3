/*
 * Hosts one of two stoppage fragments, chosen by the STOPPAGE_VISIBILITY_STATE extra, and reports
 * the matching dismissal to StoppageManager once the activity really finishes. onCreate runs
 * ActivitySetup.prepare and then places a fragment in fl_main. The JoinNow type gets the join-now
 * fragment, and every other type gets the FYI fragment with EVENT_START_TIME as its argument.
 * stoppageType is read once, so onCreate and onDestroy branch on the same value.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment.ZalvaraLiveFYIStoppageFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment.ZalvaraLiveJoinNowStoppageFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType
import com.shaaditech.helpers.activity.BaseActivity
import databinding.ShaadiLiveStoppageActivityBinding
import stoppage.StoppageManager
import ui.ActivitySetup

class ZalvaraLiveStoppageActivity : BaseActivity<ShaadiLiveStoppageActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.zalvara_live_stoppage_activity

    private val stoppageType by lazy {
        // This throws if the extra is missing or not a ZalvaraLiveStoppageType. Being lazy, it is
        // read on first use.
        intent.getSerializableExtra("STOPPAGE_VISIBILITY_STATE") as ZalvaraLiveStoppageType
    }

    private val eventStartTime by lazy {
        // Null when the extra is absent. It is passed into the FYI fragment's bundle unchanged.
        intent.getStringExtra("EVENT_START_TIME")
    }

    private fun showInitialFragment() {
        ActivitySetup.prepare(this)
        // Any type other than JoinNow takes the FYI branch.
        if (stoppageType == ZalvaraLiveStoppageType.JoinNow) {
            val initialFragment = ZalvaraLiveJoinNowStoppageFragment()
            // savedInstanceState is not checked, so on recreation this replaces whatever fragment
            // the system restored into fl_main.
            supportFragmentManager.beginTransaction().replace(R.id.fl_main, initialFragment).commit()
        } else {
            val initialFragment = ZalvaraLiveFYIStoppageFragment().apply {
                arguments = bundleOf(
                    "EVENT_START_TIME" to eventStartTime
                )
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_main, initialFragment).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInitialFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the stoppage, which is still shown.
        if (!isFinishing) return
        // Uses the same split as showInitialFragment, so the dismissed item matches the fragment
        // that was shown.
        if (stoppageType == ZalvaraLiveStoppageType.JoinNow)
            StoppageManager.onStoppageDismissed(StoppageItem.ZALVARA_LIVE_JOIN_NOW)
        else
            StoppageManager.onStoppageDismissed(StoppageItem.ZALVARA_LIVE_FYI)
    }

    companion object {
    }
}
