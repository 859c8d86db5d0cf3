package com.zalvara.android.ui.payment.pp1_plans

import androidx.appcompat.app.AppCompatActivity

/** The payment plans (extras source, profile_id, payment_referral); its own code is not in this code base. */
class PaymentPlansActivity : AppCompatActivity()
