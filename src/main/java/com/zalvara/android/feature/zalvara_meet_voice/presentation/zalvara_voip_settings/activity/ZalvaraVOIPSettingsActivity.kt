/*
 * Shows a settings screen for voice and video calls, where two switches and two tappable sections
 * mirror state pushed in through render. onCreate injects dependencies first, then wires the
 * views, then loads settings and binds the activity to the view model. Each render caches the
 * state's VideoSettings. The switch listener copies that cache with the toggled flag and sends it
 * back through updateSettings. Both render and toggles can start a permission request for the
 * selected call type, and a grant is recorded in the shared MeetPermissionState.
 */
package com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.activity

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment.AudioVideoAvailabilityDialogFragment
import com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment.AudioVideoPreferencesDialogFragment
import com.zalvara.android.ui.chat.meet.MeetPermissionState
import com.zalvara.android.ui.chat.meet.model.VideoSettings
import com.zalvara.android.ui.chat.meet.receivers.CallType
import com.shaaditech.helpers.activity.BaseActivity
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import databinding.ActivityShaadiVoipSettingsBinding
import app.di.AppInjector
import voipsettings.VoipSettingsState
import voipsettings.VoipSettingsViewModel
import voipsettings.VoipSettingsEvent
import permissions.PermissionHelper
import tracking.MeetTracker
import mvi.MviView
import mvibinder.MviBinder
import logging.Logger
import callpermissions.askForPermissions

class ZalvaraVOIPSettingsActivity : BaseActivity<ActivityShaadiVoipSettingsBinding>(),
    MviView<VoipSettingsState, VoipSettingsEvent>, View.OnClickListener,
    PermissionHelper.PermissionCallbacks, CompoundButton.OnCheckedChangeListener {

    /**
     * Used as the fragment tag for both the availability and the preferences dialog.
     */
    private val TAG = "ZalvaraVOIPSettingsActivity"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var zalvaraMeetTracker: MeetTracker

    @Inject
    lateinit var meetPermissionState: MeetPermissionState

    override val layoutResourceId: Int
        get() = R.layout.activity_zalvara_voip_settings

    /**
     * The factory is only read on first access, which happens in setupViewModel after
     * injectDependencies has set it.
     */
    private val viewModel: VoipSettingsViewModel by viewModels { viewModelFactory }
    /**
     * NONE skips locking; every use here is in UI or lifecycle callbacks on the main thread.
     */
    private val permissionHelper: PermissionHelper by lazy(LazyThreadSafetyMode.NONE) { PermissionHelper(this) }
    /**
     * Stays null until the first render. While it is null, toggle copies stay null and
     * startCallPermissionCheck finds no call type, so nothing is requested.
     */
    private var videoSettings: VideoSettings? = null

    private fun addWarningIcon() {
        val imageSpan =
            ImageSpan(this, R.drawable.ic_toggle_off_warning, DynamicDrawableSpan.ALIGN_BASELINE)
        // Three leading spaces are added so the span over index 0 replaces the first space with
        // the icon. For example, "Meet is off" becomes the icon, two spaces, then the text.
        val content = SpannableString("   " + binding.warningText.text)
        content.setSpan(imageSpan, 0, 1, 0)
        binding.warningText.setText(content, TextView.BufferType.SPANNABLE)
    }

    private fun bindToggles(state: VoipSettingsState) {
        // Detached while the state's values are set, so no render is treated as a user toggle.
        binding.switchVideo.setOnCheckedChangeListener(null)
        binding.switchVoice.setOnCheckedChangeListener(null)
        binding.switchVideo.isChecked = state.isVideoEnabled
        // Skips the thumb animation so the switch appears already in the rendered position.
        binding.switchVideo.jumpDrawablesToCurrentState()
        binding.switchVoice.isChecked = state.isVoiceEnabled
        binding.switchVoice.jumpDrawablesToCurrentState()

        // The listener is attached again after isChecked is set.
        binding.switchVideo.setOnCheckedChangeListener(this)
        binding.switchVoice.setOnCheckedChangeListener(this)
    }

    private fun setupViews() {
        initToolbar()
        binding.tvAvailability.setOnClickListener(this)
        binding.tvPreferences.setOnClickListener(this)
        binding.clAvailability.setOnClickListener(this)
        binding.clPreferences.setOnClickListener(this)
        addWarningIcon()
    }

    private fun initToolbar() {
        supportActionBar?.apply {
            setTitle(getString(R.string.settings_zalvara_meet_label))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun injectDependencies() {
        AppInjector.getInjector().inject(this)
    }

    /**
     * Returns without asking when the cached setting is "none" or the shared state says permission
     * was handled. Otherwise it asks for the permissions of one call type.
     */
    private fun startCallPermissionCheck() {
        if (videoSettings?.setting == "none") {
            // Do not require permissions for the 'none' preference
            return
        }
        if (meetPermissionState.meetPermissionHandled.value == true) {
            // Permission request already handled
            return
        }

        // Video wins over voice. With both flags true, CallType.Video is requested. With both
        // false, or no cached settings, type is null and nothing happens.
        val type = if (videoSettings?.videoEnable == true) CallType.Video
        else if (videoSettings?.voiceEnable == true) CallType.Voice else null

        type?.let {
            permissionHelper.askForPermissions(this, it)
        }
    }

    /**
     * Triggers the settings load, then binds this activity, which implements render and onEvent as
     * an MviView, to the view model.
     */
    private fun setupViewModel() {
        viewModel.loadSettings()
        MviBinder(this, viewModel).bind(this)
    }

    /**
     * Runs for every state, so it can re-ask for permissions and re-apply the toggles each time.
     */
    override fun render(state: VoipSettingsState) {
        Logger.e("render: " + state)

        // store the video setting to be used with the check boxes
        videoSettings = state.videoSettings

        // start call permission check
        startCallPermissionCheck()

        // bind toggles and section visibility
        bindToggles(state)
        // The two sections and the warning text are mutually exclusive. isMeetEnabled true shows
        // both sections and hides the warning, and false does the reverse.
        binding.clPreferences.visibility = if (state.isMeetEnabled) View.VISIBLE else View.GONE
        binding.clAvailability.visibility = if (state.isMeetEnabled) View.VISIBLE else View.GONE

        binding.tvAvailabilityValue.text = state.availabilityText
        binding.tvPreferencesValue.text = state.preferencesText
        // The loading view is hidden on every render, including the first.
        binding.viewLoading.visibility = View.GONE
        binding.warningText.visibility = if (state.isMeetEnabled) View.GONE else View.VISIBLE
    }

    override fun onEvent(event: VoipSettingsEvent) {
        Logger.e("event: $event")
    }

    override fun onClick(view: View?) {
        // A tap on either the row container or its title counts as a tap on that section. Any
        // other view opens nothing.
        val isAvailability = view?.id == binding.clAvailability.id || view?.id == binding.tvAvailability.id

        if (isAvailability) {
            AudioVideoAvailabilityDialogFragment().show(
                supportFragmentManager,
                TAG
            )
        } else {
            val isPreferences = view?.id == binding.clPreferences.id || view?.id == binding.tvPreferences.id
            if (isPreferences) {
                AudioVideoPreferencesDialogFragment.newInstance { }
                    .show(
                        supportFragmentManager,
                        TAG
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede setupViews and setupViewModel, because viewModels reads viewModelFactory
        // and later callbacks use the injected tracker and permission state.
        injectDependencies()

        setupViews()

        setupViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // The view model is told before the superclass stops the activity.
        viewModel.onScreenStopped()
        super.onStop()
    }

    override fun onPermissionRejectedManyTimes(rejectedPerms: List<String>, requestCode: Int) {
        // Only repeated rejections are tracked. Grants go to onPermissionGranted instead.
        zalvaraMeetTracker.trackPermissionsRejected(rejectedPerms)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are passed to the helper only on API 23 and above, where runtime permissions
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelper.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * The changed flag is copied into the cached settings and sent to the view model, then the
     * permission check runs again. For example, with voice on and video off, turning video on
     * changes the requested type from Voice to Video.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            binding.switchVideo.id -> {
                videoSettings = videoSettings?.copy(videoEnable = isChecked)
                // update user preferences
                viewModel.onToggleChanged()
                viewModel.updateSettings(videoSettings)
                startCallPermissionCheck()
            }
            binding.switchVoice.id -> {
                videoSettings = videoSettings?.copy(voiceEnable = isChecked)
                // update user preferences
                viewModel.onToggleChanged()
                viewModel.updateSettings(videoSettings)
                startCallPermissionCheck()
            }
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        // remember that the required permissions were granted
        meetPermissionState.setPermissionGranted(true)
    }
}
