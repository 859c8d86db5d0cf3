/*
 * Inflates the dr_scene layout once and shows a message plus a countdown formatted as hours,
 * minutes and seconds. Call setup first to fill both texts, then start to run a one-second
 * CountDownTimer from the stored time. setTimeLeft changes the stored time and the text, and
 * release cancels the timer. createScene wraps the root so androidx transitions can swap it into a
 * container.
 */
package drviews

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.transition.Scene
import com.odiashaadi.android.R

/** A scene of the DR tab: a message and the time left until the next recommendations, counting down once started. */
open class DrSceneView(inflater: LayoutInflater, @param:StringRes private val message: Int, private var timeLeft: Long = 0) : DrView {

    private val root: View = inflater.inflate(R.layout.dr_scene, null)
    private val timeLeftText: TextView = root.findViewById(R.id.dr_scene_time_left)
    private var timer: CountDownTimer? = null

    fun setup() {
        root.findViewById<TextView>(R.id.dr_scene_message).setText(message)
        showTimeLeft(timeLeft)
    }

    /**
     * A running timer is not restarted, so its next tick overwrites this text; call start again to
     * count down from ms.
     */
    fun setTimeLeft(ms: Long) {
        timeLeft = ms
        showTimeLeft(ms)
    }

    fun start() {
        // Cancelling first means only one timer ever writes to the text, even if start is called
        // twice.
        timer?.cancel()
        timer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(ms: Long) = showTimeLeft(ms)
            override fun onFinish() = showTimeLeft(0)
        }.start()
    }

    fun root(): View = root

    /**
     * The root was inflated without a parent, so it can be placed into sceneRoot when the scene is
     * entered.
     */
    fun createScene(sceneRoot: ViewGroup) = Scene(sceneRoot, root)

    override fun release() {
        timer?.cancel()
        timer = null
    }

    private fun showTimeLeft(ms: Long) {
        // Rounds up to whole seconds: 61500 ms gives 62 s and shows 00:01:02. Hours are not capped
        // at 24, so 90000000 ms shows 25:00:00.
        val s = (ms + 999) / 1000
        timeLeftText.text = root.resources.getString(R.string.dr_time_left, "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60))
    }
}
