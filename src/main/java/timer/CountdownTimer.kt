/*
 * Wraps Android's CountDownTimer, which runs from construction, and formats remaining milliseconds
 * as a clock string.
 */
package timer

import android.os.CountDownTimer

/** Counts down [millis] in one-second ticks, started at once. */
class CountdownTimer(millis: Long, onFinish: () -> Unit, onTick: (Long) -> Unit) {
    /**
     * Ticks every 1000 ms and is already started when the field is set, so there is no separate
     * start call.
     */
    private val timer = object : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)
        override fun onFinish() = onFinish()
    }.start()

    fun cancel() = timer.cancel()
}

/** Time left as h:mm:ss, or mm:ss under an hour. */
class TimeFormatter {
    fun format(millis: Long): String {
        val s = millis / 1000
        // Seconds are truncated. 3,725,999 ms gives s = 3725, shown as "1:02:05"; 59,999 ms gives
        // "00:59".
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
    }
}
