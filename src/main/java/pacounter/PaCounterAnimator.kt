/*
 * Switches a bottom bar between its connect CTA and the profile-activation counter, with or
 * without a fade.
 */
package pacounter

import android.view.View
import com.odiashaadi.android.R

/** Shows and hides the profile-activation counter in a bottom CTA bar (in place of its default CTA). */
object PaCounterAnimator {
    private const val DURATION = 300L

    private fun View.counter(): View = findViewById(R.id.pa_counter)

    fun showCounter(bar: View) {
        bar.visibility = View.VISIBLE
        bar.findViewById<View>(R.id.cta_connect).visibility = View.GONE
        // Alpha is reset because a fade-out ends at 0, which would leave a visible but transparent
        // counter.
        bar.counter().apply { alpha = 1f; visibility = View.VISIBLE }
    }

    fun hideCounter(bar: View) {
        bar.counter().visibility = View.GONE
    }

    fun showCounterOnLoad(bar: View) = showCounter(bar)

    fun showCounterAnimated(bar: View) {
        showCounter(bar)
        // Starts from the shown state, then drops alpha to 0 and fades in over 300 ms.
        bar.counter().apply { alpha = 0f; animate().alpha(1f).setDuration(DURATION) }
    }

    fun hideCounterAnimated(bar: View) {
        // The counter is hidden only once the fade has ended.
        bar.counter().animate().alpha(0f).setDuration(DURATION).withEndAction { hideCounter(bar) }
    }
}
