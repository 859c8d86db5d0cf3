/*
 * Runs and formats the countdown to a live event.
 */
package countdown

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

/** Time left as hours:minutes:seconds, e.g. 3_723_000 ms → "01:02:03". */
class CountdownFormatter {
    fun format(millis: Long): String {
        // Negative time is clamped to zero, so an overdue event shows 00:00:00.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        // Hours are not wrapped at 24, so 90_000_000 ms gives 25:00:00.
        return "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}

/** Counts down each second to [startTime] (epoch ms) from when it is made, then calls [onFinish]. */
class CountdownTimer(startTime: Long, private val onFinish: () -> Unit, private val onTick: (Long) -> Unit) {
    /**
     * The duration is fixed when the object is built. A start time already in the past gives 0,
     * which goes straight to onFinish.
     */
    private val timer = object : CountDownTimer((startTime - System.currentTimeMillis()).coerceAtLeast(0), 1000) {
        override fun onTick(millisUntilFinished: Long) = this@CountdownTimer.onTick(millisUntilFinished)
        override fun onFinish() = this@CountdownTimer.onFinish()
    }.start()

    fun cancel() = timer.cancel()
}
