/*
 * Checks the live feature's two video screens end to end under Robolectric, against a backend that
 * serves the shared test data plus a live-event section. media writes silent WAV clips of a given
 * length and returns their file URIs. runUntil steps the main looper until a player condition
 * holds. The test shows full-screen playback in the main activity first, then opens an event
 * screen with one onboarding clip and walks from its step button to the video page and back.
 */
package com.zalvara.android.feature.zalvara_live

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_onboarding_listing.fragment.ZalvaraLiveOnboardingListingFragment
import com.zalvara.android.ui.main.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZalvaraLiveVideoTest {

    /**
     * Splices the resource's JSON in as the first top-level member "zalvaraLive" by rewriting the
     * first opening brace; the trailing comma needs the data object to have at least one other
     * member after it.
     */
    private val backend = TestApp.startBackend(TestApp.data().replaceFirst("{", "{\"zalvaraLive\": ${javaClass.getResource("/backend/zalvara_live.json")!!.readText()},"))

    @After
    fun tearDown() = backend.stop()

    /** [seconds] of silent 4 kHz 8-bit mono PCM in a WAV file. */
    private fun media(seconds: Int): String {
        // One byte per sample at 4000 samples a second, so media(2) gives 8000 data bytes, an
        // 8044-byte buffer and a RIFF size field of 8036.
        val samples = 4000 * seconds
        val wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
        // The 44-byte WAV header in little-endian order: RIFF size, a 16-byte PCM format block
        // (format 1, one channel, 4000 Hz, 4000 bytes a second, block align 1, 8 bits), then the
        // data chunk tag and size; the sample bytes are left as allocated.
        wav.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(4000).putInt(4000).putShort(1).putShort(8).put("data".toByteArray()).putInt(samples)
        return Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "clip$seconds.wav").apply { writeBytes(wav.array()) }).toString()
    }

    /**
     * Runs [player] until [done] (by default, until READY). Its audio output is switched off, so with no renderer its
     * position follows Robolectric's clock alone: it stays READY until the test moves the clock to the end of the media.
     */
    private fun runUntil(player: Player, done: () -> Boolean = { player.playbackState == Player.STATE_READY }) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        // Each poll moves Robolectric's clock 10 ms, runs whatever became due, then checks done;
        // playback advances only through these steps, so a 2 s clip ends after about 200 polls.
        waitUntil(60_000) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); done() }
    }

    @Test
    fun videosPlayPauseOnTapHideTheControlsAndTheOnboardingPageLeavesOnBackAndAtItsEnd() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        // Full-screen playback: plays, a tap pauses and resumes, the controls fade 3 s later.
        val playback = ZalvaraVideoPlaybackFragment.newInstance(media(120))
        // commitNow adds the fragment synchronously, so its binding and player exist on the next
        // line.
        main.supportFragmentManager.beginTransaction().replace(android.R.id.content, playback).commitNow()
        val player = playback.binding.playerView.player!!
        runUntil(player)
        assertTrue(player.isPlaying)
        playback.binding.aciv.performClick()
        assertFalse(player.playWhenReady)
        home.pause().stop().start().resume() // to the background and back: stays paused
        assertFalse(player.playWhenReady)
        playback.binding.aciv.performClick()
        assertTrue(player.playWhenReady && playback.binding.controls.isShown)
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        assertFalse(playback.binding.controls.isShown)
        playback.binding.root.performClick() // a tap on the video brings them back
        assertTrue(playback.binding.controls.isShown)

        // Onboarding page, from the event screen's step button: plays, a tap pauses, back takes it away, and so does the end.
        val data = ZalvaraLiveOnboardingData(listOf(ZalvaraLiveOnboardingData.OnboardingVideo("", media(2))))
        // The "event_params" extra carries the event data with a two-second onboarding clip, short
        // enough for the end-of-media wait at the bottom.
        val intent = Intent(main, ZalvaraLiveEventActivity::class.java).putExtra("event_params", ZalvaraLiveEventData("11", onboardingData = data))
        val event = Robolectric.buildActivity(ZalvaraLiveEventActivity::class.java, intent).setup().get()
        // The event activity hosts a single fragment; its child fragment manager holds the
        // onboarding pages, and at first its only page is the listing.
        val pages = event.supportFragmentManager.fragments.single().childFragmentManager
        val list = pages.fragments.single() as ZalvaraLiveOnboardingListingFragment
        fun open(): Player {
            waitUntil { TestApp.texts(list.binding.rvList).contains("Step 1: watch") }
            // Flattens the view tree depth-first, parent before children, so the button is found
            // however deeply the list item nests it.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            views(list.binding.rvList).filterIsInstance<Button>().single { it.text == "Step 1: watch" }.performClick()
            pages.executePendingTransactions()
            // The video page is pushed on top of the listing, so it is the last fragment once the
            // pending transactions have run.
            return (pages.fragments.last() as ZalvaraLiveOnboardingVideoFragment).binding.exoplayer.player!!.also { runUntil(it) }
        }
        val pagePlayer = open()
        assertTrue(pagePlayer.isPlaying)
        (pages.fragments.last() as ZalvaraLiveOnboardingVideoFragment).binding.ivPlayPause.performClick()
        assertFalse(pagePlayer.playWhenReady)
        event.onBackPressedDispatcher.onBackPressed()
        pages.executePendingTransactions()
        assertEquals(listOf(list), pages.fragments)
        // Opens the page again and lets the clock run to the clip's end; the wait succeeds only
        // when the page has removed itself and the listing is alone again.
        runUntil(open()) { pages.fragments == listOf(list) }
    }
}
