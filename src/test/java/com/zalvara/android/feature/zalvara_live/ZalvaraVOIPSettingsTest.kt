package com.zalvara.android.feature.zalvara_live

import android.Manifest
import backend.StandInBackend
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.activity.ZalvaraVOIPSettingsActivity
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment.AudioVideoAvailabilityDialogFragment
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment.AudioVideoPreferencesDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZalvaraVOIPSettingsTest {

    private lateinit var backend: StandInBackend

    @After
    fun tearDown() = backend.stop()

    private fun open(): ZalvaraVOIPSettingsActivity {
        backend = TestApp.startBackend()
        return Robolectric.buildActivity(ZalvaraVOIPSettingsActivity::class.java).setup().get().also { screen ->
            waitUntil { TestApp.texts(screen.binding.root).contains("Evenings") }
        }
    }

    @Test
    fun settingsFromTheStandInShowAndTogglesSaveThemAndAskForTheCallPermissions() {
        val screen = open()
        val binding = screen.binding
        assertFalse(binding.switchVideo.isChecked)
        assertTrue(binding.switchVoice.isChecked)
        assertTrue(TestApp.texts(binding.root).contains("Everyone can call"))
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())

        binding.switchVideo.performClick()
        waitUntil { backend.meetSettings!!.get("videoEnable").asBoolean }
        assertTrue(Manifest.permission.CAMERA in shadowOf(screen).lastRequestedPermission.requestedPermissions)

        binding.switchVoice.performClick()
        waitUntil { !backend.meetSettings!!.get("voiceEnable").asBoolean }
    }

    @Test
    fun availabilityAndPreferencesOpenTheirDialogs() {
        val screen = open()
        screen.binding.clAvailability.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.last() is AudioVideoAvailabilityDialogFragment)
        screen.binding.tvPreferences.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.last() is AudioVideoPreferencesDialogFragment)
    }
}
