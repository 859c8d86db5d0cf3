/*
 * Covers three small UI pieces on top of the main activity: the received-invitations refine sheet,
 * the loader call-to-action view and the gradient text view. The sheet helper shows a fresh dialog
 * with a premium filter, newest-first selection and a caller-supplied listener. It waits until the
 * dialog is resumed, so its binding is ready.
 */
package com.zalvara.android.ui

import android.graphics.LinearGradient
import android.view.View
import com.zalvara.android.TestApp
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineDialogFragment
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineSortingViewModel.Filter
import com.zalvara.android.ui.inbox.received.revamp.sorting.Sort
import com.zalvara.android.ui.loader_submission_cta.LoaderSubmissionCtaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SmallViewsTest {

    private fun open(filteredTotal: Int, onRefine: (Filter, Sort) -> Unit) = TestApp.launchMain().let { activity ->
        InboxReceivedRefineDialogFragment.create(12, filteredTotal, Filter.by_premium, Sort.newest).also {
            // Set before show, so the listener is in place before any button can be tapped.
            it.refineListener = onRefine
            it.show(activity.supportFragmentManager, null)
            TestApp.waitUntil { it.isResumed }
        }
    }

    @Test
    fun refineReceivedInvitations() {
        var refined: Pair<Filter, Sort>? = null
        val sheet = open(3) { filter, sort -> refined = filter to sort }
        val b = sheet.mBinding
        assertEquals(b.radioSortNew.id, b.radioGroupSort.checkedRadioButtonId)
        assertEquals(b.radioRefinePremium.id, b.radioGroupRefine.checkedRadioButtonId)
        // Apply stays disabled while the selection equals the one the sheet opened with.
        assertFalse(b.btnApply.isEnabled)
        b.btnReset.performClick()
        // Reset takes effect asynchronously; its own button turning off marks when it has
        // finished.
        TestApp.waitUntil { !b.btnReset.isEnabled }
        assertEquals(b.radioSortMostRelevant.id, b.radioGroupSort.checkedRadioButtonId)
        assertEquals(b.radioRefineAll.id, b.radioGroupRefine.checkedRadioButtonId)
        b.radioSortOld.performClick()
        b.radioRefineFilteredOut.performClick()
        TestApp.waitUntil { b.btnApply.isEnabled }
        b.btnApply.performClick()
        assertEquals(Filter.by_filtered_out to Sort.oldest, refined)
        // Applying hands the choice to the listener and then dismisses the sheet.
        TestApp.waitUntil { !sheet.isAdded }

        refined = null
        val closed = open(0) { filter, sort -> refined = filter to sort }
        // With a filtered total of zero, the filtered-out label is shown disabled.
        assertFalse(closed.mBinding.filteredOutLabel.isEnabled)
        closed.mBinding.btnClose.performClick()
        TestApp.waitUntil { !closed.isAdded }
        // Closing dismisses the sheet without calling the listener, so refined stays null.
        assertNull(refined)
    }

    @Test
    fun loaderCtaShowsLoaderThenSucceeds() {
        val cta = LoaderSubmissionCtaView(TestApp.launchMain())
        cta.binding.submissionText = "Submit"
        cta.showContent()
        assertEquals("Submit", cta.binding.ctaText.text.toString())
        cta.showLoader()
        assertEquals("", cta.binding.ctaText.text.toString())
        assertEquals(View.VISIBLE, cta.binding.loader.visibility)
        var done = false
        cta.playSuccessAnimation { done = true }
        // One second of looper time lets the success animation run to its end and call the
        // callback.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(done)
        assertEquals(View.GONE, cta.binding.loader.visibility)
    }

    @Test
    fun gradientTextIsDrawnWithGradient() {
        val view = GradientTextView(TestApp.launchMain(), Robolectric.buildAttributeSet().build())
        view.text = "Zalvara"
        // Exact 200 by 40 pixel specs followed by layout give the view the size its gradient is
        // built for.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 40)
        assertTrue(view.paint.shader is LinearGradient)
    }
}
