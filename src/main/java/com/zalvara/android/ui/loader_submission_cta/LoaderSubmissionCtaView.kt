/*
 * Switches a call-to-action between its submission label and a loading indicator, then hands off
 * to AnimationHelper for a success animation. showContent and showLoader set the text and the
 * loader visibility in opposite ways. playSuccessAnimation passes the binding, a flag lock and the
 * caller's completion callback to the helper, and hides the loader afterwards.
 */
package com.zalvara.android.ui.loader_submission_cta

import android.content.Context
import android.util.AttributeSet
import android.view.View
import animation.AnimationHelper
import com.odiashaadi.android.R
import com.shaaditech.helpers.view.BaseFrameLayout
import databinding.LoaderSubmissionCtaBinding
import lock.Lockable

class LoaderSubmissionCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFrameLayout<LoaderSubmissionCtaBinding>(context, attrs, defStyleAttr) {

    @Suppress("PropertyName")
    override val TAG = "LoaderSubmissionCtaView"

    override val layoutId: Int
        get() = R.layout.view_loader_submission_cta

    /**
     * A single lock per view is reused by every success animation call, so its state carries over
     * from one call to the next.
     */
    private val submissionLock = SubmissionLock()

    init {
        // The view starts in the content state, with the label shown and the loader hidden.
        initContent()
    }

    private fun initContent() {
        showContent()
    }

    fun showContent() {
        // The label is read back from the binding's submissionText value, so it has to be set on
        // the binding before this runs.
        binding.ctaText.text = binding.submissionText
        binding.loader.visibility = View.GONE
    }

    fun showLoader() {
        binding.ctaText.text = ""
        binding.loader.visibility = View.VISIBLE
    }

    fun playSuccessAnimation(onSuccessAnimationComplete: () -> Unit) {
        AnimationHelper.animateSuccess(
            binding,
            submissionLock,
            onSuccessAnimationComplete
        )
        // The loader is hidden right after the helper is called, not inside the completion
        // callback.
        binding.loader.visibility = View.GONE
    }

    // Simple flag lock handed to the success animation
    class SubmissionLock : Lockable {
        private var locked = false
        override fun isLocked() = locked
        override fun lock() {
            locked = true
        }

        override fun release() {
            locked = false
        }
    }
}
