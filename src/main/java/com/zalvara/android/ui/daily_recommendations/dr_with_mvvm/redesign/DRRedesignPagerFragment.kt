/*
 * Hosts a ViewPager2 over the ids in its arguments and builds each page on demand: an add-on name
 * gives a title page, and any other id gives a profile page. It relays page changes and successful
 * child actions to callbacks its host sets, and it tells the Listener when moveToNext passes the
 * last id. Ids and the start position live in the arguments, so they survive recreation.
 */
package com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.odiashaadi.android.R
import com.zalvara.android.feature.dr_addons.DrAddOnType
import com.zalvara.android.model.relationship.ActionResponse
import action.ActionListener
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2
import journey.EventJourney

/** Pages through today's recommendations: a DR profile page per profile, or a verification add-on's page. */
class DRRedesignPagerFragment : Fragment() {

    interface Listener {
        fun onAllProfilesViewed()
    }

    private var pager: ViewPager2? = null
    private var listener: Listener? = null
    private var onPageSelected: ((Int) -> Unit)? = null
    private var onActionPerformed: ((ActionResponse) -> Unit)? = null
    /**
     * Read from the arguments on every access, and a missing list gives an empty pager. The
     * arguments must be set, as newInstance does.
     */
    private val ids: List<String> get() = requireArguments().getStringArrayList(ARG_IDS).orEmpty()

    /**
     * Before the view exists, or after it is destroyed, this falls back to the start position in
     * the arguments.
     */
    val currentPosition: Int get() = pager?.currentItem ?: requireArguments().getInt(ARG_POSITION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages report their actions' outcomes here; a successful one is an action performed.
        childFragmentManager.addFragmentOnAttachListener { _, page ->
            (page as? DRProfileDetailFragment2)?.actionListener = object : ActionListener<Resource<ActionResponse>> {
                override fun onActionStateReceived(state: Resource<ActionResponse>): Boolean {
                    // Only SUCCESS with data reaches the host. Loading and error states stop here.
                    if (state.status == Status.SUCCESS) state.data?.let { onActionPerformed?.invoke(it) }
                    return false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(requireContext()).also {
            pager = it
            it.adapter = PageAdapter()
            // Opens on the start position without animation. ViewPager2 clamps an index past the
            // last page to the last one.
            it.setCurrentItem(requireArguments().getInt(ARG_POSITION), false)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageSelected?.invoke(position)
                }
            })
        }

    override fun onDestroyView() {
        // Cleared with the view. After that, moveToNext returns early and currentPosition reads
        // the arguments.
        pager = null
        super.onDestroyView()
    }

    fun setOnPageSelectedListener(listener: (Int) -> Unit) {
        onPageSelected = listener
    }

    /** Told of the relationship actions taken on the pages. */
    fun setOnActionPerformedListener(listener: (ActionResponse) -> Unit) {
        onActionPerformed = listener
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Shows the next page; past the last one, all profiles were viewed. */
    fun moveToNext() {
        val pager = pager ?: return
        // E.g. with 5 ids at item 3 it moves to 4. At item 4 it stays and calls the listener, and
        // it does so again on every further call.
        if (pager.currentItem < ids.size - 1) pager.currentItem += 1 else listener?.onAllProfilesViewed()
    }

    private fun title(id: String) = when (id) {
        DrAddOnType.DR_EMAIL_VERIFICATION.name -> getString(R.string.dr_verify_email)
        else -> getString(R.string.dr_verify_id)
    }

    /** A DRProfileDetailFragment2 for each profile; an add-on's page shows its title. */
    private inner class PageAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = ids.size

        /**
         * An id equal to a DrAddOnType constant's name becomes a title page, e.g.
         * DR_EMAIL_VERIFICATION shows the verify-email title. Every other id is treated as a
         * profile id.
         */
        override fun createFragment(position: Int): Fragment = if (DrAddOnType.entries.any { it.name == ids[position] }) {
            AddOnPage().apply { arguments = Bundle().apply { putString(ARG_TITLE, title(ids[position])) } }
        } else {
            DRProfileDetailFragment2.newInstance(ids[position], ProfileTypeConstants.daily_recommendations, BaseFragment.getEventJourney(requireArguments()))
        }
    }

    /**
     * Has to stay a public class with a no-argument constructor so the fragment manager can
     * recreate it. Its title comes only from the arguments.
     */
    class AddOnPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER
                textSize = 22f
                text = requireArguments().getString(ARG_TITLE)
            }
    }

    companion object {
        private const val ARG_IDS = "ids"
        private const val ARG_POSITION = "position"
        private const val ARG_TITLE = "title"

        /** The pager over [list] opened at [position]; the journey goes with the pages' actions. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            profileType: String, profileId: String, position: Int, list: ArrayList<String>,
            isStatic: Boolean, eventJourney: EventJourney
        ) = DRRedesignPagerFragment().apply {
            // The list is stored as given, so its order is the page order, and the position should
            // index into it.
            arguments = Bundle().apply {
                putStringArrayList(ARG_IDS, list)
                putInt(ARG_POSITION, position)
                BaseFragment.putEventJourney(this, eventJourney)
            }
        }
    }
}
