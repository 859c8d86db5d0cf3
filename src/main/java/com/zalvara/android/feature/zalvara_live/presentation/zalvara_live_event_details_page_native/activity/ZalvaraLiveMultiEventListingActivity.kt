/*
 * Hosts the live-event screens in one container, starting with the event details fragment. It
 * implements EventListingView, so its hosted fragments drive navigation through it. Listing and
 * tips fragments are stacked on the back stack with slide transitions, and the call log opens as a
 * separate activity. A single progress dialog is created lazily and reused across show and hide
 * calls.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import app.di.AppInjector
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.activity.ZalvaraLiveCallLogActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.fragment.ZalvaraLiveEventDetailsFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventListingFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_tips.fragment.ZalvaraLiveTipsFragment
import com.zalvara.android.ui.custom.CustomDimProgressDialog
import com.zalvara.android.utils.ZalvaraUtils
import com.shaaditech.helpers.activity.BaseActivity
import listing.EventListingView
import model.EventListing
import databinding.ActivityShaadiLiveMultiEventListingBinding

class ZalvaraLiveMultiEventListingActivity : BaseActivity<ActivityShaadiLiveMultiEventListingBinding>(), EventListingView {
    override fun getLayoutId(): Int = R.layout.activity_zalvara_live_multi_event_listing

    private var progressDialog: CustomDimProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZalvaraUtils.setLightStatusBarStyle(this)
        injectDependencies()
        // Must run after injection; the details fragment is the base screen that later fragments
        // are added on top of.
        showEventDetailsFragment()
    }

    private fun injectDependencies() {
        AppInjector.injector.inject(this)
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The transitions are set before the commit so they apply when this fragment is added and
        // later popped; Slide(END) brings it in from the trailing edge.
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.START)
        // add keeps the fragment below alive underneath, and addToBackStack lets Back pop only
        // this fragment, returning to the previous one.
        transaction
                .add(R.id.content_fragment, fragment)
                .addToBackStack(fragment::class.java.canonicalName)
                .commit()
    }

    private fun showEventDetailsFragment(){
        // replace is not added to the back stack, so Back from this base screen leaves the
        // activity. commitNow attaches the fragment synchronously before onCreate returns.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_fragment, ZalvaraLiveEventDetailsFragment())
                .commitNow()
    }

    fun setProgressDialog(dialog: CustomDimProgressDialog?) {
        this.progressDialog = dialog
    }

    override fun openCallLog(postEvent: EventListing.PostEvent) {
        // These extra keys are the contract with ZalvaraLiveCallLogActivity; renaming one here
        // alone breaks it.
        val intent = Intent(this, ZalvaraLiveCallLogActivity::class.java)
        intent.putExtra("event_id", postEvent.eventId)
        intent.putExtra("eventName", postEvent.eventName)
        intent.putExtra("eventStartDate", postEvent.eventStartDate)
        intent.putExtra("eventStatus", postEvent.eventStatus)
        intent.putExtra("invitationStatus", postEvent.invitationStatus)
        intent.putExtra("feedbackUrl", postEvent.feedbackUrl)
        startActivity(intent)
        // The new screen slides in from the right while this one stays in place underneath.
        overridePendingTransition(R.anim.slide_in_right_default, R.anim.anim_stay)
    }

    override fun showEventListing(eventType: ZalvaraLiveEventType) {
        showFragment(ZalvaraLiveEventListingFragment.newInstance(eventType,true))
    }

    /**
     * The first show creates a cancelable dialog and stores it. Later shows reuse that same
     * instance, and hiding only dismisses it and keeps the reference, so no second dialog is ever
     * created.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            if (progressDialog != null) {
                progressDialog!!.show()
            } else {
                val dialog = CustomDimProgressDialog(this)
                dialog.setCancelable(true)
                dialog.show()
                setProgressDialog(dialog)
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showTips() {
        showFragment(ZalvaraLiveTipsFragment())
    }
}
