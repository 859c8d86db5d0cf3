package com.zalvara.android.ui.login

import androidx.appcompat.app.AppCompatActivity

/** The login screen (its code is not in this code base): started by registration and password reset. */
class NewLoginActivity : AppCompatActivity()
