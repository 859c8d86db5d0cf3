/*
 * Plays one video URL, taken from the fragment arguments, in a full-screen player whose back and
 * play/pause controls fade out a few seconds after playback is requested. onViewCreated checks the
 * URL, then setupPlayer prepares the holder's player, restores any saved position and requests
 * playback. A player listener drives the buffering spinner, control visibility and the play/pause
 * icon. The playRequested flag is set by startPlayback and cleared by pausePlayback and
 * releasePlayer; toggleControls fades only while it is set, and onResume resumes only while it is
 * set.
 */
package com.zalvara.android.zalvara_live.presentation.video_playback.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.android.shaadi.shaadi_live.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.shaaditech.helpers.fragment.BaseFragment
import e20.PlayerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import p50.applyWindowInsetsListener
import s2.ZalvaraVideoPlaybackBinding

class ZalvaraVideoPlaybackFragment : BaseFragment<ZalvaraVideoPlaybackBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_zalvara_video_playback

    /**
     * Read once. A null or empty value makes onViewCreated remove the fragment instead of building
     * the player.
     */
    private val videoUrl: String? by lazy { arguments?.getString(ARGUMENT_KEY_VIDEO_URL) }

    /**
     * The parent's child manager is used when this fragment is nested, otherwise the activity's
     * manager.
     */
    private val transactionFragmentManager: FragmentManager
        get() = parentFragment?.childFragmentManager
            ?: requireActivity().supportFragmentManager

    private val playerHolder by lazy { PlayerHolder(requireContext()) }

    /**
     * Starts as a bare job so cancel() can act on it before the first fade is launched; each
     * toggleControls call replaces it.
     */
    private var playbackJob: Job = SupervisorJob()

    private var playRequested: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no URL the user sees a toast and the fragment is removed; returning early leaves
        // the player and click listeners unset.
        if (videoUrl.isNullOrEmpty()) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            removeSelf()
            if (parentFragment != null) {
                transactionFragmentManager.beginTransaction().remove(this).commit()
            }
            return
        }

        videoUrl?.let {
            // Setup exo player.
            setupPlayer(it, savedInstanceState)
            bindClickListeners()
        }
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.root.setOnClickListener {
            onPlayerViewTapped()
        }
        binding.aciv.setOnClickListener {
            val player = binding.playerView.player
            // Chosen by player state: ready and playing pauses, ended restarts from position 0,
            // and ready but paused resumes. Buffering or idle taps do nothing.
            if (player?.playbackState == Player.STATE_READY &&
                player.playWhenReady
            ) {
                pausePlayback(player)
            } else if (player?.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
                startPlayback(player)
            } else if (player?.playbackState == Player.STATE_READY) {
                // Resuming from pause: the thumbnail is no longer needed.
                binding.imgThumbNail.isVisible = false
                startPlayback(player)
            }
        }
    }

    private fun onPlayerViewTapped() {
        val player = binding.playerView.player as SimpleExoPlayer
        // A tap acts only while playing or when the controls are hidden, so a paused video with
        // visible controls keeps them on screen.
        if (player.isPlaying || binding.controls.isGone) {
            binding.controls.run {
                // Drops any pending fade so it cannot hide controls that this tap is about to
                // show.
                playbackJob.cancel()
                // The controls group (back and play/pause) toggles; when hidden, the tap shows
                // them and schedules a new fade-out.
                val isHidden = visibility != View.VISIBLE
                binding.controls.isVisible = isHidden
                if (isHidden) {
                    toggleControls(false)
                }
            }
        }
    }

    /**
     * After a short delay, fades the controls to the given visibility if playback was requested.
     */
    private fun toggleControls(showControls: Boolean) {
        // Runs in the fragment's lifecycleScope rather than the view's, so releasePlayer cancels
        // it when the view is destroyed. Example: controls fade out 3000 ms after the call, over
        // 350 ms. A fade still pending is dropped for the new one.
        playbackJob.cancel()
        playbackJob = lifecycleScope.launch(Dispatchers.Main.immediate) {
            delay(3000)
            // If the video was paused during the delay, the controls stay visible.
            if (playRequested) {
                (binding.root as ViewGroup).run {
                    val transition = Fade().apply { duration = 350 }
                    TransitionManager.beginDelayedTransition(
                        this,
                        transition
                    )
                    binding.controls.isVisible = showControls
                }
            }
        }
    }

    private fun startPlayback(player: Player?) {
        // Set before toggleControls so that the pending fade sees playback as requested.
        playRequested = true
        (player as? SimpleExoPlayer)?.run {
            playWhenReady = true
        }
        toggleControls(false)
    }

    private fun pausePlayback(player: Player?) {
        playRequested = false
        (player as? SimpleExoPlayer)?.run {
            playWhenReady = false
        }
    }

    override fun onDestroyView() {
        // Detaches the player from the view and resets the flag and pending fade before the view
        // goes away; the holder then releases the player itself.
        releasePlayer()
        super.onDestroyView()
        playerHolder.release()
    }

    /**
     * Release the player instance reference.
     */
    private fun releasePlayer() {
        playbackJob.cancel()
        playRequested = false
        binding.playerView.player = null
        binding.imgThumbNail.isVisible = true
    }

    private fun setupPlayer(videoUrl: String, savedInstanceState: Bundle?) {
        // Pads the root by the system bar heights so the controls stay clear of the status and
        // navigation bars.
        binding.root.applyWindowInsetsListener { _, windowInsets, _ ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(0, systemBarInsets.top, 0, systemBarInsets.bottom)
        }
        playerHolder.player.apply {
            // The media is set and prepared before the player is attached to the view and asked to
            // play.
            playerHolder.setMediaUrl(videoUrl)
            prepare()
            binding.playerView.player = this
            // The position saved in onSaveInstanceState is restored after recreation; on first
            // creation the key is absent and no seek happens.
            savedInstanceState?.let { session ->
                if (session.containsKey(ARGUMENT_KEY_VIDEO_STREAM_POSITION)) {
                    seekTo(session.getLong(ARGUMENT_KEY_VIDEO_STREAM_POSITION))
                }
            }
            startPlayback(this@apply)

            addListener(object : Player.Listener {
                // Buffering shows the spinner and hides the controls; ready shows them, schedules
                // their fade, and sets the icon from playWhenReady (pause icon while playing, play
                // icon when paused).
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding.pbBuffering.isVisible = true
                            binding.controls.isVisible = false
                        }
                        Player.STATE_READY -> {
                            binding.controls.isVisible = true
                            toggleControls(false)
                            binding.pbBuffering.apply { isVisible = false }
                            if (this@apply.playWhenReady) {
                                binding.aciv.setImageResource(R.drawable.exo_styled_controls_pause)
                            } else {
                                binding.aciv.setImageResource(R.drawable.exo_styled_controls_play)
                            }
                        }
                        Player.STATE_ENDED -> {
                            binding.aciv.setImageResource(R.drawable.exo_styled_controls_play)
                        }
                    }
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key that setupPlayer reads back.
        outState.putLong(ARGUMENT_KEY_VIDEO_STREAM_POSITION, playerHolder.player.currentPosition)
    }

    override fun onPause() {
        super.onPause()
        // Leaves playRequested unchanged, so onResume can tell whether to resume.
        playerHolder.player.pause()
    }

    /**
     * Paired with onPause; also runs on first display, after setupPlayer has already requested
     * playback. A video the user paused stays paused.
     */
    override fun onResume() {
        super.onResume()
        if (playRequested) playerHolder.player.play()
    }

    private fun removeSelf() {
        // If this fragment is embedded within another, remove the view using the parent fragment transaction manager
        parentFragment?.childFragmentManager?.run {
            beginTransaction().remove(this@ZalvaraVideoPlaybackFragment).commit()
        } ?: run {
            // Resort to activity, if there is no parent fragment
            activity?.finish()
        }
    }

    companion object {
        private const val ARGUMENT_KEY_VIDEO_URL = "videoURL"
        private const val ARGUMENT_KEY_VIDEO_STREAM_POSITION = "position"

        /**
         * A null URL is accepted here and handled when the view is created.
         */
        fun newInstance(videoUrl: String?) = ZalvaraVideoPlaybackFragment().apply {
            arguments = bundleOf(ARGUMENT_KEY_VIDEO_URL to videoUrl)
        }
    }

}
