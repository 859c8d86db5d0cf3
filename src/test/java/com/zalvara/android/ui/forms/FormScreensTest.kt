/*
 * Drives three form screens end to end under Robolectric. Each test starts a StandInBackend with
 * its own data set, builds the activity from an intent, works its views, and then checks two
 * things: the screen (field errors, dialogs, started activities, finishing) and what the backend
 * stored. The backend field is shared so that tearDown can stop whichever instance a test started.
 * Asynchronous steps are awaited with waitUntil, and delayed steps are pushed forward with
 * ShadowLooper.idleMainLooper, so the assertions follow the order in which the screen's own delays
 * run out.
 */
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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zalvara.android.feature.hq_profile.presentation.ShowHQProfileActivity
import com.zalvara.android.ui.complete_your_profile.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /**
     * Null until a test starts a backend. It must be assigned before any assertion reads
     * backend!!, or that read throws.
     */
    private var backend: StandInBackend? = null

    /** The test data set with [entries] (JSON members) added at its top. */
    private fun data(entries: String) = TestApp.data().replaceFirst("{", "{$entries, ")

    @After
    fun tearDown() {
        // Stopping the backend leaves the next test free to start its own; the safe call skips
        // tests that never assigned one.
        backend?.stop()
    }

    @Test
    fun resetPasswordChecksTheFieldsSendsItWithTheOtpAndOpensLogin() {
        // The member's resetOtp equals the otp extra given below. data puts this member first,
        // because replaceFirst only rewrites the data set's opening brace, giving {"member":
        // {...}, <rest>.
        backend = TestApp.startBackend(data("\"member\": {\"resetOtp\": \"4321\"}"))
        val activity = Robolectric.buildActivity(ResetPswdActivity::class.java, Intent().putExtra("otp", "4321")).setup().get()
        val b = activity.binding
        // With both fields empty, only the password field's error is expected, so the empty check
        // must come before the match check.
        b.btnConfirm.performClick()
        assertEquals(activity.getString(R.string.enter_password_error), b.tilPassword.error)
        b.edPassword.setText("secret12")
        b.edConfirmPassword.setText("secret13")
        b.btnConfirm.performClick()
        assertEquals(activity.getString(R.string.password_didi_not_match_error), b.tilConfirmPassword.error)
        // Showing the password leaves the field at plain TYPE_CLASS_TEXT, with no password
        // variation bits.
        b.tvShowPassword.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, b.edPassword.inputType)
        b.edConfirmPassword.setText("secret12")
        b.btnConfirm.performClick()
        // The dialog shows only after the reset went through, so the stored password can be read
        // right after it.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("secret12", backend!!.member.get("password").asString)
        // Advances the main looper four seconds, so work queued behind the dialog runs before the
        // login start is checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(NewLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resetPasswordRotatedWhileItsDoneDialogShowsOpensLoginOnce() {
        backend = TestApp.startBackend(data("\"member\": {\"resetOtp\": \"4321\"}"))
        val controller = Robolectric.buildActivity(ResetPswdActivity::class.java, Intent().putExtra("otp", "4321")).setup()
        val b = controller.get().binding
        b.edPassword.setText("secret12")
        b.edConfirmPassword.setText("secret12")
        b.btnConfirm.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Recreating the activity while the dialog is up must not lead to a second login start
        // from the new instance.
        controller.recreate()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        // Pulls started intents until nextStartedActivity returns null. Two login starts would
        // give a list of two names and fail the check.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.toList()
        assertEquals(listOf(NewLoginActivity::class.java.name), started.map { it.component?.className })
    }

    /**
     * A null text still puts the "text" extra, as a null String. The drawer is settled before the
     * activity is returned.
     */
    private fun openSearch(type: String, mode: Int, text: String? = null): SearchActivity {
        val intent = Intent().putExtra("type", type).putExtra("mode", mode).putExtra("text", text)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().also { settle(it) }
    }

    /** Runs the drawer's slide: it moves on as the screen is drawn. */
    private fun settle(activity: SearchActivity) = repeat(60) {
        // Each pass advances the looper 20 ms and draws the window into a 400x800 bitmap. Sixty
        // passes give the slide 1.2 s of time and 60 frames.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Runs the pick and lets the drawer close, then requires the activity to finish. The !! fails
     * the test if no result extras were set.
     */
    private fun pickedExtras(activity: SearchActivity, pick: () -> Unit) = pick().let {
        settle(activity)
        assertTrue(activity.isFinishing)
        shadowOf(activity).resultIntent.extras!!
    }

    @Test
    fun searchListsMatchingValuesAndReturnsThePickedOneOrThePresetText() {
        // Only "Private Company" contains "comp", and only when matched without regard to case, so
        // exactly one row is expected.
        backend = TestApp.startBackend(data("\"profileFields\": {\"working_with\": [{\"id\": \"1\", \"data\": \"Private Company\"}, " +
            "{\"id\": \"2\", \"data\": \"Government\"}]}"))
        val search = openSearch("working_with", 442)
        search.binding.searchBar.searchField.setText("comp")
        // Loading shows as soon as text is typed, before any answer arrives.
        assertEquals(View.VISIBLE, search.binding.searchLoading.visibility)
        waitUntil { search.adapter.itemCount == 1 }
        // The list is measured and laid out by hand so that the view holder at position 0 exists
        // for findViewHolderForAdapterPosition.
        search.binding.searchList.measure(0, 0); search.binding.searchList.layout(0, 0, 400, 800)
        val extras = pickedExtras(search) { search.binding.searchList.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // The result carries the picked text, its id and the type the search was opened with.
        assertEquals(listOf("Private Company", "1", "working_with"), listOf(extras.getString("selection_text"), extras.getString("selected_id"), extras.getString("type")))

        val preset = openSearch("employers", 423, "Acme Corp")
        // With preset text, the search field takes no focus, so the preset row is the only way to
        // pick.
        assertFalse(preset.binding.searchBar.searchField.isFocusable)
        val typed = pickedExtras(preset) { preset.binding.searchTyped.searchRowText.performClick() }
        assertEquals("Acme Corp", typed.getString("selection_text"))

        // This data set has no values for industry_occupation, so typing ends in the message row
        // rather than a list.
        val failing = openSearch("industry_occupation", 442)
        failing.binding.searchBar.searchField.setText("it")
        waitUntil { failing.binding.searchMessage.root.visibility == View.VISIBLE }
        assertEquals("No values for industry_occupation", failing.binding.searchMessage.searchRowText.text.toString())
    }

    @Test
    fun hqProfileShowsTheFormByVariantTakesTheSearchResultAndSavesTheProfession() {
        backend = TestApp.startBackend()
        // The form's variant is chosen from the stored working_with setting, read when the
        // activity starts.
        TestApp.setting("working_with", "Non Working")
        val pitch = Robolectric.buildActivity(ShowHQProfileActivity::class.java).setup().get()
        // A member stored as non-working gets the upgrade layout.
        assertEquals(View.VISIBLE, pitch.findViewById<View>(R.id.upgrade_layout).visibility)

        TestApp.setting("working_with", "Private Company")
        val activity = Robolectric.buildActivity(ShowHQProfileActivity::class.java).setup().get()
        // Tapping the field starts the search for a result. The request code and type are checked
        // before a result is fed back.
        activity.findViewById<View>(R.id.working_with_input).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(3432, "working_with"), listOf(search.requestCode, search.intent.getStringExtra("type")))
        // Feeds back a copy of the search intent with the picked text added, the shape
        // SearchActivity's result takes.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent(search.intent).putExtra("selection_text", "Government"))
        assertEquals("Government", activity.findViewById<TextView>(R.id.working_with_input).text.toString())
        activity.findViewById<View>(R.id.submit_button).performClick()
        // The thank-you layout follows the save, so the backend's profession can be read once it
        // shows.
        waitUntil { activity.findViewById<View>(R.id.thank_you_layout).visibility == View.VISIBLE }
        assertEquals("Government", backend!!.member.getAsJsonObject("profession").get("workingWith").asString)
        // Two more seconds let the delayed close run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }
}
