/*
 * Binds one past-event glimpse row: a thumbnail, a play/pause button (aciv) with an overlay, and a
 * player view fed by a player passed in from outside. bind builds the row's media source and click
 * handlers. preparePlayer later loads that source into the given player, attaches it and follows
 * its state, and resetPlayer detaches it again. Taps show or hide the controls, and once playback
 * starts a delayed coroutine fades them out. bind must run before preparePlayer, which reads
 * mediaSource.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.network.model.ZalvaraLiveDetailPageContentResponse
import com.zalvara.android.ui.inbox.stack.custom.GlideApp
import databinding.ItemPastEventsGlimpseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewscope.viewCoroutineScope

class PastEventsGlimpseViewHolder(val binding: ItemPastEventsGlimpseBinding, private val dataSourceFactory: DataSource.Factory) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * True only between playPlayer and the next pausePlayer or resetPlayer; the delayed fade in
     * toggleControls checks it, so controls are not hidden while paused.
     */
    private var shouldToggleVisibilityState = false
    /**
     * Handle to the pending fade; it starts as a plain Job so cancel() can be called before the
     * first launch.
     */
    private var controlVisibilityJob: Job = Job()
    /**
     * The listener preparePlayer added to the shared player; removed when this row gives the
     * player up, so only the row holding the player follows its state.
     */
    private var playerListener: Player.Listener? = null

    /**
     * Set by bind and read by preparePlayer; calling preparePlayer before bind throws because this
     * lateinit is not yet initialized.
     */
    lateinit var mediaSource: MediaSource

    private fun buildMediaSource(videoUrl: String): MediaSource {
        return ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(
                MediaItem.fromUri(videoUrl)
            )
    }

    private fun pausePlayer(player: Player?) {
        shouldToggleVisibilityState = false
        (player as? SimpleExoPlayer)?.playWhenReady = false
    }

    private fun playPlayer(player: Player?) {
        shouldToggleVisibilityState = true
        (player as? SimpleExoPlayer)?.playWhenReady = true
        // Schedules the controls to fade out three seconds after playback is requested.
        toggleControls(false)
    }

    // Applies the target controls visibility after a 3 second delay, if playback is still active
    private fun toggleControls(targetShouldShow: Boolean) {
        // Cancelling first leaves at most one pending fade, so repeated calls restart the 3 second
        // countdown instead of stacking.
        controlVisibilityJob.cancel()
        controlVisibilityJob = binding.root.viewCoroutineScope().launch(Dispatchers.Main.immediate) {
            delay(3000)

            // Checked again after the delay: a pause or reset in the meantime clears the flag, and
            // the controls stay as they are.
            if (shouldToggleVisibilityState) {
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup, Fade().apply { duration = 350 })

                binding.aciv.isVisible = targetShouldShow
                binding.overlay.isVisible = targetShouldShow
            }
        }
    }

    private fun toggleUiIfPlaying() {
        // Without a player attached by preparePlayer (none yet, or detached by resetPlayer), a tap
        // does nothing.
        val player = binding.playerView.player as? SimpleExoPlayer ?: return
        // While not playing, a tap only goes on when the button is hidden, so it can bring the
        // controls back but not hide them; while playing it toggles both ways.
        if (!player.isPlaying && !binding.aciv.isGone) return

        controlVisibilityJob.cancel()

        val targetState = !binding.aciv.isVisible
        binding.aciv.isVisible = targetState
        binding.overlay.isVisible = targetState

        // Only showing schedules a new fade; hidden controls stay hidden until the next tap.
        if (targetState) toggleControls(false)
    }

    fun bind(data: ZalvaraLiveDetailPageContentResponse.Glimpse, trackEvent: (eventName: String) -> Unit) {
        // Rebuilt on every bind because a recycled holder may show a different glimpse.
        mediaSource = buildMediaSource(data.video)

        binding.root.setOnClickListener {
            toggleUiIfPlaying()
        }

        GlideApp.with(itemView.context)
            .load(data.thumbnail)
            .into(binding.imgThumbNail)

        binding.aciv.setOnClickListener { _ ->
            val player = binding.playerView.player
            val playbackState = player?.playbackState

            // Any other state, or no player at all, leaves the tap without effect.
            when (playbackState) {
                Player.STATE_READY -> {
                    if (player?.playWhenReady == true) {
                        pausePlayer(player)
                    } else {
                        // Tracked only when starting from the ready state, not when replaying
                        // after the end.
                        trackEvent("zalvara_live_glimpse_video_play_clicked")
                        binding.imgThumbNail.isVisible = false
                        playPlayer(player)
                    }
                }
                Player.STATE_ENDED -> {
                    // After the video ends, a tap rewinds to the start and plays again.
                    player?.seekTo(0)
                    playPlayer(player)
                }
            }
        }
    }

    fun preparePlayer(exoplayer: SimpleExoPlayer) {
        // Drops whatever the player was loaded with before this row's source is set.
        exoplayer.stop()
        exoplayer.setMediaSource(mediaSource)
        exoplayer.prepare()

        binding.playerView.player = exoplayer
        // Prepared but paused, so playback waits for a tap on the button.
        pausePlayer(binding.playerView.player)

        // Removes this row's earlier listener, if any, so preparing again does not add a second
        // one.
        playerListener?.let { exoplayer.removeListener(it) }
        exoplayer.addListener(
            object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            binding.aciv.setImageResource(R.drawable.exo_styled_controls_play)
                        }

                        Player.STATE_BUFFERING -> {
                            binding.pbBuffering.isVisible = true
                            binding.aciv.isGone = true
                            binding.overlay.isGone = true
                        }

                        Player.STATE_READY -> {
                            binding.aciv.isVisible = true
                            binding.overlay.isVisible = true
                            // Every ready state restarts the fade countdown, which only hides the
                            // controls while shouldToggleVisibilityState is true.
                            toggleControls(false)

                            binding.pbBuffering.isGone = true

                            // The icon follows playWhenReady: a pause icon while set to play, a
                            // play icon otherwise.
                            if (exoplayer.playWhenReady)
                                binding.aciv.setImageResource(R.drawable.exo_styled_controls_pause)
                            else binding.aciv.setImageResource(R.drawable.exo_styled_controls_play)
                        }
                    }
                }
            }.also { playerListener = it }
        )
    }

    /**
     * Cancels any pending fade, stops following the player and detaches it so the thumbnail shows
     * again.
     */
    fun resetPlayer() {
        controlVisibilityJob.cancel()
        shouldToggleVisibilityState = false
        // Removed before detaching, since the listener is reached through the view's current
        // player.
        playerListener?.let { binding.playerView.player?.removeListener(it) }
        binding.playerView.player = null
        binding.imgThumbNail.isVisible = true
    }

}
