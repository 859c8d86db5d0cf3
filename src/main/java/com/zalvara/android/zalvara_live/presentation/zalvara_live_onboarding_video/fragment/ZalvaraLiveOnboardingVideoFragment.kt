/*
 * Plays one onboarding video inside a parent page, with a thumbnail, a countdown label and a
 * play/pause button that follows the player controls. Arguments set by newInstance feed lazy
 * fields. onViewCreated builds the view, then prepares the holder's player, binds it to both
 * player views and starts playback. A player listener handles buffering, the controls timeout and
 * the button icon, and tells the parent when the video ends. The parent also receives back
 * presses, and onDestroyView stops the timer and releases the player.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import callbacks.BackPressHandler
import callbacks.VideoPageHost
import com.android.shaadi.shaadi_live.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.shaaditech.helpers.fragment.BaseFragment
import databinding.ShaadiLiveOnboardingVideoBinding
import injection.FragmentInjector
import insets.applyInsetsListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timer.CountdownTimer
import timer.TimeFormatter
import videoplayer.VideoPlayerHolder

class ZalvaraLiveOnboardingVideoFragment : BaseFragment<ShaadiLiveOnboardingVideoBinding>() {

    companion object {
        /**
         * The bundle keys must match the ones the lazy fields below read back.
         */
        fun newInstance(
            videoUrl: String,
            thumbnail: String,
            position: Int
        ) = ZalvaraLiveOnboardingVideoFragment().apply {
            arguments = Bundle().apply {
                putString("videoURL", videoUrl)
                putString("thumbnail", thumbnail)
                putInt("position", position)
            }
        }
    }

    /**
     * A missing key gives position 0, and it gives an empty string for the URL and thumbnail.
     */
    private val position by lazy { requireArguments().getInt("position") }
    private val videoUrl by lazy { requireArguments().getString("videoURL", "") }
    private val thumbnail by lazy { requireArguments().getString("thumbnail", "") }

    private var timer: CountdownTimer? = null
    /**
     * Holds playWhenReady from before the last button tap, and the READY branch uses it to choose
     * the controls timeout.
     */
    private var playWhenReadyBeforeToggle: Boolean = false

    // Keeps the play/pause button and its overlay in sync with the player controls.
    private val visibilityListener by lazy {
        StyledPlayerControlView.VisibilityListener { visibility ->
            binding.ivPlayPause.visibility = visibility
            binding.controlsOverlay.visibility = visibility
        }
    }

    /**
     * Internal so that TimerTextUpdater can format ticks with it.
     */
    internal val timeFormatter = TimeFormatter()

    private val playerHolder by lazy {
        VideoPlayerHolder(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.zalvara_live_onboarding_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view setup.
        with(requireActivity()) { injectDependencies() }
    }

    override fun onDestroyView() {
        // tearDownView reads binding, so it runs before super.onDestroyView. The holder is
        // destroyed last, after releasePlayer has reset it.
        tearDownView()
        super.onDestroyView()
        playerHolder.destroy()
    }

    override fun onPause() {
        super.onPause()
        playerHolder.player().pause()
    }

    override fun onResume() {
        super.onResume()
        playerHolder.player().play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpPlayer()
    }

    fun setUpView() {
        setUpBackPress()
        with(binding) {
            root.applyInsetsListener(InsetsListener(this))

            topLayout.ivExit.visibility = View.GONE
            topLayout.timerContainer.visibility = View.VISIBLE

            playerControlView.addVisibilityListener(visibilityListener)

            Glide.with(requireContext()).load(thumbnail).into(ivThumbnail)

            clickOverlay.setOnClickListener {
                // Controls are hidden only when they are showing and the video is playing. Any
                // other tap shows them, so tapping a paused video never hides them.
                if (playerControlView.isVisible && exoplayer.player?.isPlaying == true) {
                    playerControlView.hide()
                } else {
                    playerControlView.show()
                }
            }

            // Restarts the countdown whenever the host emits a new remaining time.
            (parentFragment as? VideoPageHost)?.timeTicks()?.onEach { millis ->
                if (millis != null) {
                    // The old countdown is cancelled before it is replaced, so only one timer
                    // updates the label. A null tick leaves the running timer as it is. Collection
                    // runs in the view lifecycle scope, so it stops with the view. If the parent
                    // is not a VideoPageHost, no timer starts.
                    timer?.cancel()
                    timer = CountdownTimer(
                        millis,
                        NoOpAction,
                        TimerTextUpdater(this, this@ZalvaraLiveOnboardingVideoFragment),
                    )
                }
            }?.launchIn(viewLifecycleOwner.lifecycleScope)

            with(topLayout) {
                btnBack.setOnClickListener {
                    // Hides the player before passing control to the parent, the same as the
                    // system back path below.
                    binding.exoplayer.visibility = View.GONE
                    (parentFragment as? BackPressHandler)?.onBackPress()
                }
            }
        }
    }

    private fun setUpBackPress() {
        // The callback is enabled from the start and tied to the view lifecycle, so it takes every
        // back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.exoplayer.visibility = View.GONE
                    (parentFragment as? BackPressHandler)?.onBackPress()
                }
            }
        )
    }

    private fun attachPlayerListener() {
        // The player is read once, here, so this must run after setUpPlayer has assigned it to the
        // view.
        val player = binding.exoplayer.player
        binding.ivPlayPause.setOnClickListener {
            // Example: while playing, a tap stores true and sets playWhenReady to false. READY
            // then takes the else branch, with a timeout of 0. A second tap stores false and
            // resumes, which gives 2000 ms.
            if (player?.playbackState == Player.STATE_READY) {
                playWhenReadyBeforeToggle = player.playWhenReady
                player.playWhenReady = !player.playWhenReady
            }
        }
        player?.addListener(
            object : Player.Listener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int,
                ) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding.pbBuffering.visibility = View.VISIBLE
                        }
                        Player.STATE_READY -> {
                            if (binding.exoplayer.visibility != View.VISIBLE) {
                                binding.exoplayer.visibility = View.VISIBLE
                            }
                            binding.pbBuffering.visibility = View.GONE
                            if (playWhenReady) {
                                // For the first autoplay, the stored value is still false, so the
                                // controls hide after 2000 ms.
                                updateControlsTimeout(playWhenReadyBeforeToggle)
                                binding.ivPlayPause.setImageResource(R.drawable.exo_controls_pause)
                            } else {
                                updateControlsTimeout(true)
                                binding.ivPlayPause.setImageResource(R.drawable.exo_controls_play)
                            }
                        }
                        Player.STATE_ENDED -> {
                            binding.exoplayer.visibility = View.GONE
                            (parentFragment as? VideoPageHost)?.onVideoFinished(
                                true,
                                position,
                            )
                            // The listener removes itself, so it handles the ended state only
                            // once.
                            player?.removeListener(this)
                        }
                    }
                }
            },
        )
    }

    private fun tearDownView() {
        binding.playerControlView.removeVisibilityListener(visibilityListener)
        timer?.cancel()
        releasePlayer()
    }

    private fun injectDependencies() {
        FragmentInjector.from(this).inject(this)
    }

    private fun releasePlayer() {
        // Resetting the stored toggle state means the next setup starts with the 2000 ms timeout.
        binding.exoplayer.player?.release()
        playerHolder.reset()
        playWhenReadyBeforeToggle = false
    }

    private fun setUpPlayer() {
        // The URL is set before player() and prepare() are called. The same player is bound to
        // both views, and the listener is attached after the view holds it. playWhenReady is set
        // last, so the listener sees the first READY state.
        playerHolder.setVideoUrl(videoUrl)
        val player = playerHolder.player()

        player.prepare()

        binding.exoplayer.player = player
        binding.playerControlView.player = binding.exoplayer.player

        attachPlayerListener()
        player.playWhenReady = true
    }

    private fun updateControlsTimeout(playWhenReady: Boolean) {
        // In StyledPlayerControlView a timeout of 0 turns off auto-hide, so paused video keeps its
        // controls on screen.
        binding.playerControlView.setShowTimeoutMs(if (playWhenReady) 0 else 2000)
    }
}
