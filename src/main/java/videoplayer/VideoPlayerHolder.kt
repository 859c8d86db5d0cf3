/*
 * A subclass of e20.PlayerHolder whose methods forward to its setMediaUrl, player and release.
 * reset clears the player's media items.
 */
package videoplayer

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer

/** The onboarding pages' player: the same holder as the full-screen playback's, under its callers' names. */
class VideoPlayerHolder(context: Context) : e20.PlayerHolder(context) {
    fun setVideoUrl(url: String) = setMediaUrl(url)
    fun player(): SimpleExoPlayer = player
    fun reset() = player.clearMediaItems()
    fun destroy() = release()
}
