package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_onboarding.activity

import androidx.appcompat.app.AppCompatActivity

/** The steps before an event (this screen's own code is not in this code base). */
class ZalvaraLiveOnboardingActivity : AppCompatActivity()
