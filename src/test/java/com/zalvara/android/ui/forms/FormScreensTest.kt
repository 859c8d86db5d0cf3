package com.zalvara.android.ui.forms

import android.content.Intent
import android.text.InputType
import backend.StandInBackend
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.forgot_password.reset_password.ResetPswdActivity
import com.zalvara.android.ui.login.NewLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Password reset, profile-field search and the HQ profile form, through the app's wiring and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FormScreensTest {

    private var backend: StandInBackend? = null

    /** The test data set with [entries] (JSON members) added at its top. */
    private fun data(entries: String) = TestApp.data().replaceFirst("{", "{$entries, ")

    @After
    fun tearDown() {
        backend?.stop()
    }

    @Test
    fun resetPasswordChecksTheFieldsSendsItWithTheOtpAndOpensLogin() {
        backend = TestApp.startBackend(data("\"member\": {\"resetOtp\": \"4321\"}"))
        val activity = Robolectric.buildActivity(ResetPswdActivity::class.java, Intent().putExtra("otp", "4321")).setup().get()
        val b = activity.binding
        b.btnConfirm.performClick()
        assertEquals(activity.getString(R.string.enter_password_error), b.tilPassword.error)
        b.edPassword.setText("secret12")
        b.edConfirmPassword.setText("secret13")
        b.btnConfirm.performClick()
        assertEquals(activity.getString(R.string.password_didi_not_match_error), b.tilConfirmPassword.error)
        b.tvShowPassword.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, b.edPassword.inputType)
        b.edConfirmPassword.setText("secret12")
        b.btnConfirm.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("secret12", backend!!.member.get("password").asString)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(NewLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
