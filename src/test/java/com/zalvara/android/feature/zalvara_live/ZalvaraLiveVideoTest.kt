package com.zalvara.android.feature.zalvara_live

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import callbacks.BackPressHandler
import callbacks.VideoPageHost
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.zalvara_live.presentation.video_playback.fragment.ZalvaraVideoPlaybackFragment
import com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment.ZalvaraLiveOnboardingVideoFragment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZalvaraLiveVideoTest {

    private val backend = TestApp.startBackend()

    @After
    fun tearDown() = backend.stop()

    /** [seconds] of silent 4 kHz 8-bit mono PCM in a WAV file. */
    private fun media(seconds: Int): String {
        val samples = 4000 * seconds
        val wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(4000).putInt(4000).putShort(1).putShort(8).put("data".toByteArray()).putInt(samples)
        return Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "clip$seconds.wav").apply { writeBytes(wav.array()) }).toString()
    }

    /**
     * Runs [player] until [state]. Its audio output is switched off, so with no renderer its position follows
     * Robolectric's clock alone: it stays READY until the test moves the clock to the end of the media.
     */
    private fun runUntil(player: Player, state: Int) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        waitUntil(60_000) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); player.playbackState == state }
    }

    /** The pager that hosts the onboarding pages: what its pages tell it. */
    class Pages : Fragment(), VideoPageHost, BackPressHandler {
        val finished = mutableListOf<Int>()
        var backs = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context).apply { id = 7 }
        override fun timeTicks() = null
        override fun onVideoFinished(finished: Boolean, position: Int) { if (finished) this.finished += position }
        override fun onBackPress() { backs++ }
    }

    @Test
    fun videosPlayPauseOnTapHideTheControlsAndTellTheParentOfTheEndAndOfBack() {
        val main = TestApp.launchMain()
        // Full-screen playback: plays, a tap pauses and resumes, the controls fade 3 s later.
        val playback = ZalvaraVideoPlaybackFragment.newInstance(media(120))
        main.supportFragmentManager.beginTransaction().replace(android.R.id.content, playback).commitNow()
        val player = playback.binding.playerView.player!!
        runUntil(player, Player.STATE_READY)
        assertTrue(player.isPlaying)
        playback.binding.aciv.performClick()
        assertFalse(player.playWhenReady)
        playback.binding.aciv.performClick()
        assertTrue(player.playWhenReady && playback.binding.controls.isShown)
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        assertFalse(playback.binding.controls.isShown)

        // Onboarding page in its pager: a tap pauses, back goes to the pager, and so does the end.
        val pages = Pages()
        main.supportFragmentManager.beginTransaction().replace(android.R.id.content, pages).commitNow()
        val page = ZalvaraLiveOnboardingVideoFragment.newInstance(media(2), "", 2)
        pages.childFragmentManager.beginTransaction().add(7, page).commitNow()
        val pagePlayer = page.binding.exoplayer.player!!
        runUntil(pagePlayer, Player.STATE_READY)
        assertTrue(pagePlayer.isPlaying)
        page.binding.ivPlayPause.performClick()
        assertFalse(pagePlayer.playWhenReady)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, pages.backs)
        page.binding.ivPlayPause.performClick()
        runUntil(pagePlayer, Player.STATE_ENDED)
        assertEquals(listOf(2), pages.finished)
        main.supportFragmentManager.beginTransaction().remove(pages).commitNow()
    }
}
