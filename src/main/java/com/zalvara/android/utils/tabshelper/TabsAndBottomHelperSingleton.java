/*
 * A process-wide holder of tab state plus helpers that slide or show a bottom bar. Screens share
 * the one instance, so the selected tab written by one screen is what the next one reads. The bar
 * methods act on the view they are given.
 */
package com.zalvara.android.utils.tabshelper;

import android.view.View;

import com.odiashaadi.android.R;

/** What the home's tab and bottom bars show, as the screens set it. */
public final class TabsAndBottomHelperSingleton {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final TabsAndBottomHelperSingleton INSTANCE = new TabsAndBottomHelperSingleton();
    private boolean lastProfileVisitedActnBtnVisible;
    private int currentSelectedTab = -1;

    private TabsAndBottomHelperSingleton() {
    }

    public static TabsAndBottomHelperSingleton getInstance() {
        return INSTANCE;
    }

    /** The MATCHES sub-tab shown (its ordinal), -1 before one is. */
    public int getCurrentSelectedTab() {
        return currentSelectedTab;
    }

    public void setCurrentSelectedTab(int tab) {
        currentSelectedTab = tab;
    }

    /** Slides a DR page's bottom bar out of sight. */
    public void hideBottomBarWithAnimationDr(View bar) {
        // Moves the bar down by its own height, then sets it GONE when the slide ends; a bar not
        // yet laid out has height 0.
        bar.animate().translationY(bar.getHeight()).withEndAction(() -> bar.setVisibility(View.GONE));
    }

    public void showBottomBarWithAnimationDr(View bar) {
        // Made visible first, so the slide back to translation 0 can be seen.
        bar.setVisibility(View.VISIBLE);
        bar.animate().translationY(0);
    }

    /** Shows a DR page's bottom bar with its default CTA. */
    public void showBottomCTAUpDefault(View bar) {
        bar.setVisibility(View.VISIBLE);
        bar.findViewById(R.id.cta_connect).setVisibility(View.VISIBLE);
        bar.findViewById(R.id.pa_counter).setVisibility(View.GONE);
    }

    public void setLastProfileVisitedActnBtnVisible(boolean visible) {
        lastProfileVisitedActnBtnVisible = visible;
    }
}
