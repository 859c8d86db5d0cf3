/*
 * Builds the home screen: a bottom bar picks the top-level tab, and a pager with a tab strip shows
 * that tab's sub-tabs. Each tab switch rebuilds the pager's adapter from the provider's tab items.
 * The strip's mediator is also replaced, so titles and pages always come from the same list. The
 * selected matches sub-tab is reported to a shared singleton. Other screens move to a matches
 * sub-tab through selectSubTab.
 */
package com.zalvara.android.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.di.AppInjector
import app.matches.ui.TabItem
import app.matches.ui.TabItemsProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.odiashaadi.android.R
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.matches.revamp.MatchesFragment2
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton
import com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon.ZalvaraLiveRibbonView
import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveEndStateReferrer

/** The home: a top-level tab (MATCHES or INVITATIONS) and its sub-tabs, one fragment each. */
class MainActivity : AppCompatActivity() {

    /**
     * Set by the injector in onCreate; it must be set before the first showTab.
     */
    lateinit var tabItemsProvider: TabItemsProvider
    private lateinit var pager: ViewPager2
    private lateinit var tabs: TabLayout
    private var mediator: TabLayoutMediator? = null
    /**
     * showTab sets this before it swaps the adapter. The page callback therefore reads the new tab
     * when the new pages are selected.
     */
    private var currentTab = TAB.MATCHES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Comes before showTab(TAB.MATCHES) at the end of onCreate, which needs tabItemsProvider.
        AppInjector.injector.inject(this)
        findViewById<ZalvaraLiveRibbonView>(R.id.zalvara_live_ribbon).attachToActivity(ZalvaraLiveEndStateReferrer.IN_APP_STRIP, this)
        pager = findViewById(R.id.pager)
        tabs = findViewById(R.id.tabs)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) =
                TabsAndBottomHelperSingleton.getInstance().setCurrentSelectedTab(if (currentTab == TAB.MATCHES) position else -1)
        })
        findViewById<BottomNavigationView>(R.id.top_tabs).setOnItemSelectedListener {
            showTab(if (it.itemId == R.id.tab_invitations) TAB.INVITATIONS else TAB.MATCHES)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        showTab(TAB.MATCHES)
    }

    private fun showTab(tab: TAB) {
        currentTab = tab
        val items = tabItemsProvider.getTabItems(tab)
        // The old mediator is detached first so it stops syncing the strip with an adapter that is
        // about to be dropped.
        mediator?.detach()
        // A new adapter on every switch means the previous tab's fragments are not reused.
        pager.adapter = SubTabAdapter(items)
        // Titles are read from the same items list the adapter was given, so strip and pages stay
        // in step.
        mediator = TabLayoutMediator(tabs, pager) { tabView, position -> tabView.text = items[position].title }.also { it.attach() }
    }

    /** Moves to a MATCHES sub-tab. */
    fun selectSubTab(subTab: AppConstants.SUBTAB) {
        // Selecting the bar item is expected to run the listener and rebuild the MATCHES pages
        // before the page is set.
        if (currentTab != TAB.MATCHES) findViewById<BottomNavigationView>(R.id.top_tabs).selectedItemId = R.id.tab_matches
        // The SUBTAB ordinal is used directly as the page index, so SUBTAB's order must match the
        // order of the MATCHES tab items; for example, ordinal 2 opens the third page. false skips
        // the smooth scroll.
        pager.setCurrentItem(subTab.ordinal, false)
    }

    private inner class SubTabAdapter(private val items: List<TabItem>) : FragmentStateAdapter(this) {
        override fun getItemCount() = items.size

        override fun createFragment(position: Int): Fragment = items[position].let { item ->
            item.createFragment().apply {
                // Copies the item's bundle, or starts an empty one, so the extras added here do
                // not change the item's own bundle.
                arguments = Bundle(item.bundle ?: Bundle()).apply {
                    // Each key is added only when the item has that value. MatchesFragment2 falls
                    // back to matches when profile_type is missing.
                    item.profileType?.let { putString(MatchesFragment2.ARG_PROFILE_TYPE, it.name) }
                    item.profileTypes?.let { types -> putStringArrayList("profile_types", ArrayList(types.map { it.name })) }
                    item.screen?.let { putString("screen", it.name) }
                }
            }
        }
    }
}
