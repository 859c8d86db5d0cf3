package com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.odiashaadi.android.R
import com.zalvara.android.feature.dr_addons.DrAddOnType
import com.zalvara.android.model.daily_recommendation.DRRepo
import com.zalvara.android.model.relationship.ActionResponse
import injection.Injector
import journey.EventJourney

/** Pages through today's recommendations: a page per profile (its name) or verification add-on. */
class DRRedesignPagerFragment : Fragment() {

    interface Listener {
        fun onAllProfilesViewed()
    }

    lateinit var drRepo: DRRepo
    private var pager: ViewPager2? = null
    private var listener: Listener? = null
    private var onPageSelected: ((Int) -> Unit)? = null
    private var onActionPerformed: ((ActionResponse) -> Unit)? = null
    private val ids: List<String> get() = requireArguments().getStringArrayList(ARG_IDS).orEmpty()

    val currentPosition: Int get() = pager?.currentItem ?: requireArguments().getInt(ARG_POSITION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(requireContext()).also {
            pager = it
            it.adapter = PageAdapter()
            it.setCurrentItem(requireArguments().getInt(ARG_POSITION), false)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageSelected?.invoke(position)
                }
            })
        }

    override fun onDestroyView() {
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
        if (pager.currentItem < ids.size - 1) pager.currentItem += 1 else listener?.onAllProfilesViewed()
    }

    private fun title(id: String) = when (id) {
        DrAddOnType.DR_EMAIL_VERIFICATION.name -> getString(R.string.dr_verify_email)
        DrAddOnType.DR_ID_VERIFICATION.name -> getString(R.string.dr_verify_id)
        else -> drRepo.profile(id)?.basic?.displayName ?: id
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = ids.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
                textSize = 22f
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = title(ids[position])
        }
    }

    companion object {
        private const val ARG_IDS = "ids"
        private const val ARG_POSITION = "position"

        /** The pager over [list] opened at [position]; the profile type, id, static flag and journey are for the pages' actions. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            profileType: String, profileId: String, position: Int, list: ArrayList<String>,
            isStatic: Boolean, eventJourney: EventJourney
        ) = DRRedesignPagerFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_IDS, list)
                putInt(ARG_POSITION, position)
            }
        }
    }
}
