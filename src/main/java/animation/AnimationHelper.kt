/*
 * Runs scale pulses on views with ObjectAnimator sets. animateSuccess pops a CTA and fades its
 * label in, guarded by a lock. AnimationBuilder collects options through chained setters and then
 * starts a pulse on one target, with an optional fade and repeat mode. A builder's running set is
 * stored in the target's tag under the view's own id, which lets reset cancel it before putting
 * scale and alpha back to 1.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import databinding.LoaderSubmissionCtaBinding
import lock.Lockable

/** A zoom-in-and-out hint on a view, optionally fading, once or back and forth. */
object AnimationHelper {

    /** The CTA's success: it pops and its label fades in, one at a time ([lock]); then [onComplete]. */
    fun animateSuccess(binding: LoaderSubmissionCtaBinding, lock: Lockable, onComplete: () -> Unit) {
        // A call made while an earlier one still runs is dropped; the lock is released in
        // onAnimationEnd, which Android also calls on cancel.
        if (lock.isLocked()) return
        lock.lock()
        // Scale goes from 1 to 1.1 and back to 1: a 10% pop that ends at the original size.
        val scale = floatArrayOf(1f, 1.1f, 1f)
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.root, View.SCALE_X, *scale), ObjectAnimator.ofFloat(binding.root, View.SCALE_Y, *scale),
                ObjectAnimator.ofFloat(binding.ctaText, View.ALPHA, 0f, 1f)
            )
            // The duration is the platform's medium animation time resource, so it follows the
            // system value.
            duration = binding.root.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lock.release()
                    onComplete()
                }
            })
            start()
        }
    }

    /**
     * Finds only a set started by AnimationBuilder, since only start stores its set under the
     * view's id; animateSuccess stores nothing.
     */
    fun reset(view: View) {
        (view.getTag(view.id) as? Animator)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }

    /**
     * Each setter returns the builder; nothing runs until start, and start does nothing when no
     * target was set.
     */
    class AnimationBuilder(private val context: Context) {
        private var target: View? = null
        private var reverse = false
        private var fade = false
        private var interpolator: Interpolator? = null
        private var onClick: (() -> Unit)? = null
        private var listener: AnimationListener? = null

        fun target(view: View) = apply { target = view }
        fun reverse(reverse: Boolean) = apply { this.reverse = reverse }
        fun fade(fade: Boolean) = apply { this.fade = fade }
        fun interpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun onClick(onClick: () -> Unit) = apply { this.onClick = onClick }
        fun listener(listener: AnimationListener) = apply { this.listener = listener }

        fun start() {
            val view = target ?: return
            val scale = floatArrayOf(1f, 1.1f, 1f)
            val animators = mutableListOf<Animator>(
                ObjectAnimator.ofFloat(view, View.SCALE_X, *scale), ObjectAnimator.ofFloat(view, View.SCALE_Y, *scale)
            )
            // The fade dips alpha to 0.7 and back to 1, in step with the scale pulse.
            if (fade) animators += ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.7f, 1f)
            animators.filterIsInstance<ObjectAnimator>().forEach { if (reverse) it.repeatMode = ObjectAnimator.REVERSE }
            // Replaces any click listener already on the target; with no onClick set, a tap makes
            // the view clickable but does nothing.
            view.setOnClickListener { onClick?.invoke() }
            AnimatorSet().apply {
                playTogether(animators)
                // Uses the platform's long animation time, longer than the success pop's medium
                // time.
                duration = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                interpolator?.let { setInterpolator(it) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) { listener?.onAnimationStart(view) }
                    override fun onAnimationEnd(animation: Animator) { listener?.onAnimationEnd(view) }
                })
                // Stored before start so that reset can find and cancel this set through the same
                // id key.
                view.setTag(view.id, this)
                start()
            }
        }
    }
}
