/*
 * Bottom sheet that offers to send the user to this app's system settings page, logging a tracking
 * state for the current member on either button. Cancel logs and dismisses at once. Allow logs,
 * launches the app details settings screen and sets a flag. When the fragment next resumes with
 * that flag set, it clears the flag, tells the parent listener the user is back from settings, and
 * dismisses itself. The injected helpers are filled in onCreate, so the buttons wired in
 * onViewCreated can use them.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.ui.matches.revamp.data.LocationBasedNearMeTracking
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment
import javax.inject.Inject
import tx.OnUserBackFromSettingsListener
import wb.FragmentLocationPermissionDeniedBottomSheetBinding
import app.di.AppInjector

class LocationPermissionDeniedBottomSheetDialogFragment : BaseBottomSheetDialogFragment<FragmentLocationPermissionDeniedBottomSheetBinding>() {

    /**
     * Set when allow is clicked, so the next onResume can tell a return from settings apart from
     * an ordinary resume.
     */
    private var openedSettings = false
    private lateinit var onUserBackFromSettingsListener: OnUserBackFromSettingsListener

    @Inject
    lateinit var iPreferenceHelper: IPreferenceHelper

    @Inject
    lateinit var locationTracking: LocationBasedNearMeTracking

    private fun inject() {
        AppInjector.injector.inject(this)
    }

    private fun onCancelClick(view: View?) {
        locationTracking.track(iPreferenceHelper.memberId, LocationBasedNearMeTracking.State.PERMANENT_DENY_ALLOW_LOCATION_CANCEL)
        dismiss()
    }

    private fun onAllowClick(view: View?) {
        // Without a context the package URI can't be built, so nothing is tracked or launched; the
        // flag below is still set.
        context?.let {
            locationTracking.track(iPreferenceHelper.memberId, LocationBasedNearMeTracking.State.PERMANENT_DENY_ALLOW_LOCATION_CLICK)
            // setFlags replaces any earlier flags before the two additions; NO_HISTORY keeps the
            // settings screen out of the back stack once the user leaves it, and
            // EXCLUDE_FROM_RECENTS keeps it out of recent tasks.
            startActivity(Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }.apply {
                // The URI "package:<this app's package name>" points the details screen at this
                // app.
                data = Uri.parse("package:${it.packageName}")
            })
        }
        openedSettings = true
    }

    override fun getLayoutId() = R.layout.fragment_location_permission_denied_bottom_sheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is done in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
        inject()
    }

    override fun onResume() {
        super.onResume()
        if (openedSettings) {
            // Clearing the flag before the callback means one trip to settings gives one callback.
            openedSettings = false
            onUserBackFromSettingsListener.onUserBackFromSettings()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back-from-settings listener is assigned only when the parent implements it.
        parentFragment.run {
            if (this is OnUserBackFromSettingsListener) {
                onUserBackFromSettingsListener = this
            }
        }
        getBinding().run {
            buttonCancel.setOnClickListener { onCancelClick(it) }
            buttonAllow.setOnClickListener { onAllowClick(it) }
        }
    }
}
