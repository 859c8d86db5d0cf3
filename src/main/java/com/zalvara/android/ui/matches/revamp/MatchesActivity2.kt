package com.zalvara.android.ui.matches.revamp

import androidx.appcompat.app.AppCompatActivity

/** The full listing of one profile type (extras profile_type, from_listing); its own code is not in this code base. */
class MatchesActivity2 : AppCompatActivity()
