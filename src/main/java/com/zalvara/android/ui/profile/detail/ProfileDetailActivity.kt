package com.zalvara.android.ui.profile.detail

import androidx.appcompat.app.AppCompatActivity

/** A profile's detail pages (extras profile_id, profile_type, selected_position, profiles); its own code is not in this code base. */
class ProfileDetailActivity : AppCompatActivity()
