package com.zalvara.android.utils.tabshelper;

/** What the home's tab and bottom bars show, as the screens set it. */
public final class TabsAndBottomHelperSingleton {
    private static final TabsAndBottomHelperSingleton INSTANCE = new TabsAndBottomHelperSingleton();
    private boolean lastProfileVisitedActnBtnVisible;

    private TabsAndBottomHelperSingleton() {
    }

    public static TabsAndBottomHelperSingleton getInstance() {
        return INSTANCE;
    }

    public void setLastProfileVisitedActnBtnVisible(boolean visible) {
        lastProfileVisitedActnBtnVisible = visible;
    }
}
