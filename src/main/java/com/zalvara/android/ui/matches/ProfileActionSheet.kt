/*
 * Keeps one shared list of mini profiles in a companion object and shows a bottom bar with their
 * count. Every bind replaces that shared list and then tries to show the bar. The bar only shows
 * when there are profiles, and it reports each showing to its listener.
 */
package com.zalvara.android.ui.matches

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.odiashaadi.android.R
import com.zalvara.android.data.network.models.MiniProfileData
import events.EventTracker

/** The profiles kept for the profile-action sheet between screens. */
class MiniProfileCache {
    /**
     * Returns at most count items from the front of the shared list: fewer if the list is shorter,
     * and none for 0.
     */
    fun getProfiles(count: Int): List<MiniProfileData> = profiles.take(count)

    companion object {
        // A single list shared by every instance, replaced by each ProfileActionBottomSheet.bind.
        val profiles = mutableListOf<MiniProfileData>()
    }
}

interface ProfileActionBottomSheetListener {
    fun onDismissed()
    fun onShown()
    fun onActionTaken()
}

/** A bar at the bottom of a listing that offers the profiles related to the member's last action. */
class ProfileActionBottomSheet(
    private val activity: Activity?,
    private val listener: ProfileActionBottomSheetListener,
    private val expanded: Boolean,
    private val eventTracker: EventTracker
) {
    private var view: TextView? = null
    private var profiles: List<MiniProfileData> = emptyList()

    fun attach(parent: View) {
        // The hidden TextView is added only when the parent is a ViewGroup. Until attach runs, the
        // view is null, so text and visibility changes do nothing.
        view = TextView(parent.context).apply { visibility = View.GONE }.also { (parent as? ViewGroup)?.addView(it) }
    }

    fun setVisible(visible: Boolean) {
        // Stays hidden whenever there are no profiles, even if visible is true. onShown fires on
        // every call that shows the bar.
        val shown = visible && profiles.isNotEmpty()
        view?.visibility = if (shown) View.VISIBLE else View.GONE
        if (shown) listener.onShown()
    }

    fun bind(profiles: List<MiniProfileData>) {
        this.profiles = profiles
        MiniProfileCache.profiles.apply { clear(); addAll(profiles) }
        // The count selects the plural form and is also the formatted number; 3 profiles gives the
        // "3" form with the value 3.
        view?.text = activity?.resources?.getQuantityString(R.plurals.similar_profiles_count, profiles.size, profiles.size)
        eventTracker.track("profile_action_sheet_bound")
        setVisible(true)
    }

    /**
     * The position is not used; this behaves exactly like bind.
     */
    fun show(profiles: List<MiniProfileData>, position: Int) = bind(profiles)
}
