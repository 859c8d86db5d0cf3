/*
 * onCreate adds the pager and the redirect page only on a first start; after recreation it finds
 * the restored pager by its tag. Each action the pager's view model reports rewrites the
 * activity's result, and the redirect page stays until closeRedirect removes it or openRedirect
 * leaves the screen.
 */
package com.zalvara.android.ui.profile.detail

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.odiashaadi.android.R
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.profile.detail.redirection.RedirectionProfileDetailFragment
import com.zalvara.android.ui.profile.pager.ProfileDetailPagerFragment2

/**
 * Profile detail: the pager over the extras' "profiles" at "profile_id" (alone when not among them), with the redirect
 * page over it until it closes. The result is the last action performed ("my_matches_stack_action",
 * "profile_id").
 */
class ProfileDetailActivity3 : AppCompatActivity(), ICanRedirect {
    /**
     * Looked up by tag on each access, so it is null once closeRedirect has removed the page.
     */
    private val redirect get() = supportFragmentManager.findFragmentByTag(REDIRECT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same container id each time, so the pages restored after recreation go back into it.
        val container = R.id.profile_detail_container
        setContentView(FrameLayout(this).apply { id = container })
        val extras = intent.extras ?: Bundle()
        val id = extras.getString("profile_id").orEmpty()
        // Example: id "p2" with profiles [p1, p2, p3] opens at index 1; id "p9" gives just [p9] at
        // index 0; with no extras at all the list is [""].
        val profiles = extras.getStringArrayList("profiles")?.takeIf { id in it } ?: arrayListOf(id)
        // If no pager is found under its tag, a new pager and a new redirect page are added, the
        // same as on a first start.
        val pager = savedInstanceState?.let { supportFragmentManager.findFragmentByTag(PAGER) as? ProfileDetailPagerFragment2 }
            ?: ProfileDetailPagerFragment2.newInstance(
                extras.getString("profile_type").orEmpty(), id, profiles.indexOf(id), profiles, extras.getBoolean("static"),
                BaseFragment.getEventJourney(extras), scrollToPrefs = false, isFromSimilarProfile = false
            ).also {
                // Both are added in one commitNow; the pager goes first, so the frame layout draws
                // the redirect page over it.
                supportFragmentManager.beginTransaction().add(container, it, PAGER)
                    .add(container, RedirectionProfileDetailFragment.create().apply { arguments = extras }, REDIRECT).commitNow()
            }
        // Observed with the activity as owner; each action replaces the result set before it, so
        // finishing returns the latest one.
        pager.viewModel.actionPerformed.observe(this) {
            setResult(RESULT_OK, Intent().putExtra("my_matches_stack_action", it.actions.name).putExtra("profile_id", it.profileId))
        }
    }

    /** Leaves the profile for the member's matches. */
    override fun openRedirect() {
        // With CLEAR_TOP, a MainActivity already in the task is brought forward and the activities
        // above it are closed.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun closeRedirect() {
        // Does nothing once the page is gone; commit schedules the removal rather than running it
        // at once.
        redirect?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    private companion object {
        /**
         * These tags both add the fragments and find them after recreation, so they must stay in
         * step.
         */
        const val PAGER = "pager"
        const val REDIRECT = "redirect"
    }
}
