/*
 * Lists the alerts that the photo privacy screen can raise about its settings.
 */
package com.zalvara.kmm.member_photo.presentation.photo_privacy_setting.viewmodel

/** Who may see the member's photos. */
interface IPhotoPrivacySettingViewModel {
    enum class Label { SETTINGS, SETTINGS_UPDATE_SUCCESS }
}
