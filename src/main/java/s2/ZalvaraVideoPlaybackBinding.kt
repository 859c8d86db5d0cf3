/*
 * Wraps an already inflated video-playback view. bind looks every view up once, so later access is
 * a field read. A missing id fails at bind time with a null-pointer exception.
 */
package s2

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.odiashaadi.android.R

/** Binding of layout fragment_zalvara_video_playback: the full-screen player and its controls. */
class ZalvaraVideoPlaybackBinding private constructor(val root: View) {
    val playerView: StyledPlayerView = root.findViewById(R.id.player_view)
    val imgThumbNail: ImageView = root.findViewById(R.id.img_thumb_nail)
    val controls: View = root.findViewById(R.id.controls)
    val aciv: AppCompatImageView = root.findViewById(R.id.aciv)
    val btnBack: ImageView = root.findViewById(R.id.btn_back)
    val pbBuffering: ProgressBar = root.findViewById(R.id.pb_buffering)

    companion object {
        @JvmStatic
        fun bind(view: View) = ZalvaraVideoPlaybackBinding(view)
    }
}
