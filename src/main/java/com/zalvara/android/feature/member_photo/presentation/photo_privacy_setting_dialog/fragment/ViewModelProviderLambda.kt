/*
 * Callable that fetches the view model from the fragment's injected provider holder on each
 * invocation, so the field is read only then.
 */
package com.zalvara.android.feature.member_photo.presentation.photo_privacy_setting_dialog.fragment

import je0.PhotoPrivacySettingViewModel

internal class ViewModelProviderLambda(
    private val fragment: PhotoPrivacySettingDialogFragment
) : () -> PhotoPrivacySettingViewModel {
    override fun invoke(): PhotoPrivacySettingViewModel {
        return fragment.viewModelProvider.get()
    }
}
