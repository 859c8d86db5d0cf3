package com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.fragment

import androidx.fragment.app.DialogFragment

/** The dialog of the member's availability for Zalvara Meet calls. */
class AudioVideoAvailabilityDialogFragment : DialogFragment()
