/*
 * Lists the HQ profile screen's tracked events.
 */
package com.zalvara.android.feature.hq_profile

/** The HQ profile screen's tracked events. */
enum class HQ_Profile_Events {
    show_hq_career_details_shown, show_hq_upgrade_now_shown, show_hq_upgrade_now_click, show_hq_thanks_screen_shown,
    show_hq_career_details_submit
}
