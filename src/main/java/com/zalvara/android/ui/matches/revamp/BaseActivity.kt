package com.zalvara.android.ui.matches.revamp

import androidx.appcompat.app.AppCompatActivity

/** The app's base of screens. */
open class BaseActivity : AppCompatActivity()
