/*
 * Binds one past-event video item: an ExoPlayer view, its thumbnail, an overlay and a buffering
 * spinner.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.odiashaadi.android.R

/** Binding of layout item_past_events_glimpse: one past event's video with its thumbnail and play button. */
class ItemPastEventsGlimpseBinding private constructor(val root: View) {
    val aciv: ImageView = root.findViewById(R.id.aciv)
    val overlay: View = root.findViewById(R.id.overlay)
    /**
     * StyledPlayerView is an ExoPlayer view, so a player must be set on it before it shows any
     * video.
     */
    val playerView: StyledPlayerView = root.findViewById(R.id.player_view)
    val imgThumbNail: ImageView = root.findViewById(R.id.img_thumb_nail)
    val pbBuffering: ProgressBar = root.findViewById(R.id.pb_buffering)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemPastEventsGlimpseBinding(inflater.inflate(R.layout.item_past_events_glimpse, parent, attach))
    }
}
