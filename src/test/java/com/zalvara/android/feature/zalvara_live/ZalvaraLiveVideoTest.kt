package com.zalvara.android.feature.zalvara_live

import android.net.Uri
import com.google.android.exoplayer2.Player
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.zalvara_live.presentation.video_playback.fragment.ZalvaraVideoPlaybackFragment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.junit.After
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import callbacks.BackPressHandler
import callbacks.VideoPageHost
import com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment.ZalvaraLiveOnboardingVideoFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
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

    /** [seconds] of silent 4 kHz 8-bit mono PCM in a WAV container. */
    private fun mediaFile(seconds: Int = 120): File {
        val samples = 4000 * seconds
        val wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(4000).putInt(4000).putShort(1).putShort(8).put("data".toByteArray()).putInt(samples)
        return File(RuntimeEnvironment.getApplication().cacheDir, "clip.wav").apply { writeBytes(wav.array()) }
    }

    @Test
    fun playbackPlaysPausesAndResumesOnTapAndHidesTheControlsAfterThreeSeconds() {
        val main = TestApp.launchMain()
        val fragment = ZalvaraVideoPlaybackFragment.newInstance(Uri.fromFile(mediaFile()).toString())
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val player = fragment.binding.playerView.player!!
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); player.playbackState == Player.STATE_READY }
        assertTrue(player.playWhenReady && fragment.binding.controls.isShown)
        fragment.binding.aciv.performClick()
        assertFalse(player.playWhenReady)
        fragment.binding.aciv.performClick()
        assertTrue(player.playWhenReady)
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertFalse(fragment.binding.controls.isShown)
    }
}
