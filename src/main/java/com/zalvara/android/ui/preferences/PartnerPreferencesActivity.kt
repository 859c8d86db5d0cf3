package com.zalvara.android.ui.preferences

import androidx.appcompat.app.AppCompatActivity

/** The member's partner preferences; its own code is not in this code base. */
class PartnerPreferencesActivity : AppCompatActivity()
