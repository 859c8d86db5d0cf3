/*
 * Exercises the VoIP settings screen against a backend started fresh in open(), which every test
 * calls first. open waits until the loaded settings are drawn. The tests then drive the switches
 * and the two rows that open dialogs. They read the outcome from the backend's saved settings, the
 * view model's state, tracked events and Robolectric's record of permission requests.
 */
package com.zalvara.android.feature.zalvara_live

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import backend.StandInBackend
import di.DependencyGraph
import voipsettings.VoipSettingsViewModel
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.activity.ZalvaraVOIPSettingsActivity
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment.AudioVideoAvailabilityDialogFragment
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment.AudioVideoPreferencesDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZalvaraVOIPSettingsTest {

    /**
     * Assigned only in open(), so tearDown can stop it after any test.
     */
    private lateinit var backend: StandInBackend

    @After
    fun tearDown() = backend.stop()

    private fun open(): ZalvaraVOIPSettingsActivity {
        backend = TestApp.startBackend()
        // "Evenings" appears only once the backend's settings are bound, so each test starts from
        // loaded values.
        return Robolectric.buildActivity(ZalvaraVOIPSettingsActivity::class.java).setup().get().also { screen ->
            waitUntil { TestApp.texts(screen.binding.root).contains("Evenings") }
        }
    }

    @Test
    fun settingsFromTheStandInShowAndTogglesSaveThemAndAskForTheMicrophoneOnceKeepingTheAnswer() {
        val screen = open()
        val binding = screen.binding
        assertFalse(binding.switchVideo.isChecked)
        assertTrue(binding.switchVoice.isChecked)
        assertTrue(TestApp.texts(binding.root).contains("Everyone can call"))
        // Opening the screen already asked for a permission; this same request object is compared
        // later to show no second prompt was made.
        val prompt = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), prompt.requestedPermissions.toList())

        binding.switchVideo.performClick()
        // A provider on the same activity returns the view model the screen already holds, so this
        // is the state flow the screen draws from.
        val viewModel = ViewModelProvider(screen, DependencyGraph.viewModelFactory)[VoipSettingsViewModel::class.java]
        waitUntil { viewModel.stateFlow().replayCache.lastOrNull()?.isVideoEnabled == true } // the save's answer is drawn
        assertSame(prompt, shadowOf(screen).lastRequestedPermission) // no second prompt while the first is open
        screen.onRequestPermissionsResult(prompt.requestCode, arrayOf(), IntArray(0)) // closed unanswered
        // assertNotEquals accepts both null and false, so this only says the unanswered request
        // did not count as handled.
        assertNotEquals(true, screen.meetPermissionState.meetPermissionHandled.value)

        binding.switchVoice.performClick()
        // Reads what the backend last saved, so the wait ends only once the voice-off save has
        // reached it.
        waitUntil { !backend.meetSettings!!.get("voiceEnable").asBoolean }
        val again = shadowOf(screen).lastRequestedPermission
        // With voice now off, the next request asks for camera and microphone together.
        assertTrue(Manifest.permission.CAMERA in again.requestedPermissions && Manifest.permission.RECORD_AUDIO in again.requestedPermissions)
        shadowOf(screen).grantPermissions(*again.requestedPermissions)
        // An IntArray of that size is all zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        screen.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, IntArray(again.requestedPermissions.size))
        assertTrue(screen.meetPermissionState.meetPermissionHandled.value == true)
    }

    @Test
    fun bothTogglesTappedBeforeTheFirstAnswerSaveOnceEachAndTheAnswersDoNotToggleAgain() {
        val screen = open()
        val toggles = { DependencyGraph.trackerManager.events.count { it["event_type"] == "meet_settings_toggled" } }
        // Baseline taken after opening, so only events from the two taps are counted.
        val before = toggles()
        screen.binding.switchVideo.performClick()
        screen.binding.switchVoice.performClick() // the video save's answer still has voice on
        val viewModel = ViewModelProvider(screen, DependencyGraph.viewModelFactory)[VoipSettingsViewModel::class.java]
        waitUntil { viewModel.stateFlow().replayCache.lastOrNull()?.let { it.isVideoEnabled && !it.isVoiceEnabled } == true }
        // One event per tap: the arriving answers set the switches without being counted as
        // toggles.
        assertEquals(2, toggles() - before)
        assertTrue(screen.binding.switchVideo.isChecked && !screen.binding.switchVoice.isChecked)
    }

    @Test
    fun availabilityAndPreferencesOpenTheirDialogs() {
        val screen = open()
        screen.binding.clAvailability.performClick()
        // Runs the pending show so the dialog is in the fragment list before it is checked.
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.last() is AudioVideoAvailabilityDialogFragment)
        screen.binding.tvPreferences.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.last() is AudioVideoPreferencesDialogFragment)
    }
}
