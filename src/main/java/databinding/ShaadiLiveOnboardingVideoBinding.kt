/*
 * Wraps one page of onboarding video: the player view, its control view, a thumbnail, the click
 * and controls overlays, the play-pause and buffering views, and the included top bar. All lookups
 * run once at construction. The binding attaches no player, so callers must give StyledPlayerView
 * its player.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.odiashaadi.android.R

/** Binding of layout zalvara_live_onboarding_video: one page of the event's onboarding videos. */
class ShaadiLiveOnboardingVideoBinding private constructor(val root: View) {
    val contentContainer: ViewGroup = root.findViewById(R.id.content_container)
    val exoplayer: StyledPlayerView = root.findViewById(R.id.exoplayer)
    val playerControlView: StyledPlayerControlView = root.findViewById(R.id.player_control_view)
    val ivThumbnail: ImageView = root.findViewById(R.id.iv_thumbnail)
    val clickOverlay: View = root.findViewById(R.id.click_overlay)
    val controlsOverlay: View = root.findViewById(R.id.controls_overlay)
    val ivPlayPause: ImageView = root.findViewById(R.id.iv_play_pause)
    val pbBuffering: View = root.findViewById(R.id.pb_buffering)
    /**
     * TopLayout searches only inside top_layout, so btn_back and the timer views come from that
     * bar and not from elsewhere on the page.
     */
    val topLayout = TopLayout(root.findViewById(R.id.top_layout))

    /** The included top bar: back, exit and the time left. */
    class TopLayout(val root: View) {
        val btnBack: View = root.findViewById(R.id.btn_back)
        val ivExit: View = root.findViewById(R.id.iv_exit)
        val timerContainer: View = root.findViewById(R.id.timer_container)
        val tvTimer: TextView = root.findViewById(R.id.tv_timer)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ShaadiLiveOnboardingVideoBinding(view)
    }
}
