/*
 * Holds one ExoPlayer built from the context. setMediaUrl only sets the item; preparing and
 * playing are left to the caller through player.
 */
package e20

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

/** One ExoPlayer for a video screen, playing the media at a URL. */
@Suppress("DEPRECATION")
open class PlayerHolder(context: Context) {
    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    fun setMediaUrl(url: String) = player.setMediaItem(MediaItem.fromUri(url))

    /**
     * After this the player must not be used again.
     */
    fun release() = player.release()
}
