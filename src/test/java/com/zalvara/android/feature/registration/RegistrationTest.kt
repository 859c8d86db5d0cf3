/*
 * Exercises the redesigned four-page first registration step and the older name page, checking
 * page navigation, field validation, the country-code picker, the phone-number hint and the
 * hand-off to the second step. start seeds the backend with a taken email and three country codes
 * before building RegistrationRedesignPage1Activity, so every redesigned test sees the same lookup
 * data. The current page is the fragment in the container, and settle must run after each action
 * because page changes, animations and the intro only advance as the looper idles and the window
 * is drawn. The tests read back the backend's recorded registrations and the intents the activity
 * starts.
 */
package com.zalvara.android.feature.registration

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.gms.auth.api.credentials.Credential
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.registration.presentation.registration_page1_1.activity.RegistrationPage1Activity
import com.zalvara.android.feature.registration.presentation.registration_page1_2.fragment.RegistrationPage1_2Fragment
import com.zalvara.android.feature.registration_redesign.presentation.mobile_country_code_options_layer.fragment.MobileCountryCodeOptionsLayerFragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.activity.RegistrationRedesignPage1Activity
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.fragment.RegistrationRedesignPage1_1Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_2.fragment.RegistrationRedesignPage1_2Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_3.fragment.RegistrationRedesignPage1_3Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_4.fragment.RegistrationRedesignPage1_4Fragment
import com.zalvara.android.ui.login.NewLoginActivity
import com.zalvara.android.ui.registration.RegistrationActivity
import com.zalvara.android.ui.shared.NewZalvaraWebview2Acitivity
import di.DependencyGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Registration page 1 (redesigned and old), through the app's wiring and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    private fun start(intro: Boolean = false): RegistrationRedesignPage1Activity {
        // Inserts the extra keys right after the data's opening brace, so they become top-level
        // fields of the same JSON object; every listed code allows exactly ten digits.
        backend = TestApp.startBackend(TestApp.data().replaceFirst("{", """{"registeredEmails": ["taken@mail.example"],
            "countryPhoneCodes": {"version": "3", "codes": [{"code": 91, "minLength": 10, "maxLength": 10, "country": "India"},
            {"code": 44, "minLength": 10, "maxLength": 10, "country": "United Kingdom"}, {"code": 1, "minLength": 10, "maxLength": 10, "country": "United States"}]}, """))
        // The showIntro extra decides whether the intro plays before the first page.
        return Robolectric.buildActivity(RegistrationRedesignPage1Activity::class.java, Intent().putExtra("showIntro", intro)).setup().get()
    }

    /**
     * Null while no page has been placed yet, as during the intro.
     */
    private fun RegistrationRedesignPage1Activity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.fl_container)

    /** Runs animations and the intro's motion: they move on as the screen is drawn. */
    private fun settle(activity: RegistrationRedesignPage1Activity, frames: Int = 150, until: () -> Boolean = { false }) = run {
        // Each frame first checks until, then idles 20 ms of looper time and draws the whole
        // window into a 400 by 800 bitmap; the default 150 frames give three seconds of looper
        // time.
        repeat(frames) {
            // return@run leaves settle as a whole, not just the current frame.
            if (until()) return@run
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)))
        }
    }

    /**
     * Takes the text's clickable spans in order and calls the one at index directly, as a tap on
     * that link would.
     */
    private fun clickLink(text: TextView, index: Int) =
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[index].onClick(text)

    @Test
    fun introPlaysThenPagesMoveForwardAndBackAndLoginOpensLogin() {
        val activity = start(intro = true)
        // The intro's motion runs on the wall clock, its pause on the looper's.
        val end = System.currentTimeMillis() + 15000
        // Polls one frame at a time with a short real sleep until a page appears or fifteen
        // seconds of real time pass.
        while (activity.page() == null && System.currentTimeMillis() < end) settle(activity, 1).also { Thread.sleep(10) }
        assertTrue(activity.page() is RegistrationRedesignPage1_1Fragment)
        activity.navigateForward()
        settle(activity)
        assertTrue(activity.page() is RegistrationRedesignPage1_2Fragment)
        activity.onBackPressed()
        settle(activity)
        assertTrue(activity.page() is RegistrationRedesignPage1_1Fragment)
        // Jumps straight to page 4; back from there is still expected to show page 3.
        activity.showPage4Fragment(false)
        settle(activity)
        (activity.page() as RegistrationRedesignPage1_4Fragment).binding.btnLogin.performClick()
        assertEquals(NewLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.onBackPressed()
        settle(activity)
        assertTrue(activity.page() is RegistrationRedesignPage1_3Fragment)
        // After showPage2Fragment(true), two backs are expected to finish the activity.
        activity.showPage2Fragment(true)
        settle(activity)
        activity.onBackPressed()
        settle(activity)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pagesGoOnByTappingAndNameAndDateOfBirthShowTheirErrors() {
        val activity = start()
        settle(activity)
        // A tap anywhere on the first page's view moves on to the name page.
        activity.page()!!.requireView().performClick()
        settle(activity)
        val b = (activity.page() as RegistrationRedesignPage1_2Fragment).getBinding()
        // An empty form flags only the first name.
        b.btnContinue.performClick()
        settle(activity)
        assertEquals("Please enter your first name", b.tilFirstName.error)
        // A digit in the name and 31 February are both rejected on the same continue.
        b.etFirstName.setText("Asha1")
        b.etLastName.setText("Rao")
        b.etDobDay.setText("31")
        b.etDobMonth.setText("02")
        b.etDobYear.setText("1995")
        b.btnContinue.performClick()
        settle(activity)
        assertEquals("Please enter a valid first name", b.tilFirstName.error)
        assertEquals("Please enter a valid date of birth", b.tvError.text.toString())
        // With the name fixed and day 28, the form moves on and stores the date as year-month-day.
        b.etFirstName.setText("Asha")
        b.etDobDay.setText("28")
        b.btnContinue.performClick()
        settle(activity)
        assertTrue(activity.page() is RegistrationRedesignPage1_3Fragment)
        assertEquals("1995-02-28", DependencyGraph.regInputDataHolder.profileForm.dateOfBirth)
        // Page 3 also moves on by a tap on its view.
        activity.page()!!.requireView().performClick()
        settle(activity)
        assertTrue(activity.page() is RegistrationRedesignPage1_4Fragment)
    }

    @Test
    fun namePageShownAgainFromBackGoesOnOnce() {
        val activity = start()
        settle(activity)
        activity.page()!!.requireView().performClick()
        settle(activity)
        val b = (activity.page() as RegistrationRedesignPage1_2Fragment).getBinding()
        b.etFirstName.setText("Asha")
        b.etLastName.setText("Rao")
        b.etDobDay.setText("28")
        b.etDobMonth.setText("02")
        b.etDobYear.setText("1995")
        b.btnContinue.performClick()
        settle(activity)
        activity.onBackPressed()
        settle(activity)
        // Counts the back stack after returning to the name page, so the next continue must add
        // exactly one entry.
        val entries = activity.supportFragmentManager.backStackEntryCount
        (activity.page() as RegistrationRedesignPage1_2Fragment).getBinding().btnContinue.performClick()
        settle(activity)
        assertTrue(activity.page() is RegistrationRedesignPage1_3Fragment)
        assertEquals(entries + 1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun contactPageShownAgainFromBackOpensPage2Once() {
        val activity = start()
        // Showing page 4 twice with a back in between gives the contact page a second view of its
        // own.
        activity.showPage4Fragment(false)
        settle(activity)
        activity.onBackPressed()
        settle(activity)
        activity.showPage4Fragment(false)
        settle(activity)
        val b = (activity.page() as RegistrationRedesignPage1_4Fragment).binding
        // Stops settling once the country code field has been filled with +91 from the loaded
        // codes.
        settle(activity) { b.etCountryCode.text.toString() == "+91" }
        b.etEmail.setText("asha@mail.example")
        b.etMobileNumber.setText("7700900123")
        b.btnSubmit.performClick()
        // Waits for the backend to record a registration, then runs twenty more frames so a
        // repeated launch would also have been recorded.
        settle(activity) { backend!!.registrations.isNotEmpty() }
        settle(activity, 20)
        // Drains every recorded start; exactly one may be the page 2 activity.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.component?.className == RegistrationActivity::class.java.name })
    }

    /** The device's number picker answers with a number whose country code the lookup data lacks. */
    @Test
    fun phoneHintWithAnUnlistedCountryCodeMarksTheCodeFieldNotTheMobile() {
        val activity = start()
        activity.showPage4Fragment(false)
        settle(activity)
        val b = (activity.page() as RegistrationRedesignPage1_4Fragment).binding
        settle(activity) { b.etCountryCode.text.toString() == "+91" }
        b.etMobileNumber.requestFocus()
        // 61 is not among the three codes start provides.
        val hint = Intent().putExtra(Credential.EXTRA_KEY, Credential("+61 412 345 678"))
        // Delivers the hint as the result of the last intent sender request the activity made,
        // under that request's code.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, hint)
        settle(activity)
        // Only the national digits are kept: "+61 412 345 678" gives 412345678, and the error goes
        // to the code field while mobileError stays null.
        assertEquals("412345678", b.etMobileNumber.text.toString())
        assertEquals("Please choose a country code", b.etCountryCode.error?.toString())
        assertEquals(null, b.mobileError)
    }

    @Test
    fun countryCodeLayerListsSearchesAndReturnsTheCodeAndSubmitGoesOnToPage2() {
        val activity = start()
        activity.showPage4Fragment(false)
        settle(activity)
        val page = activity.page() as RegistrationRedesignPage1_4Fragment
        val b = page.binding
        settle(activity) { b.etCountryCode.text.toString() == "+91" }
        // Clicking the code field opens the country list as a child fragment tagged
        // layer_mobile_country_code.
        b.etCountryCode.performClick()
        settle(activity)
        val layer = page.childFragmentManager.findFragmentByTag("layer_mobile_country_code") as MobileCountryCodeOptionsLayerFragment
        val list = layer.requireView().findViewById<RecyclerView>(R.id.country_list)
        // All three codes are listed at first; the query "united" then matches two country names.
        waitUntil { list.adapter!!.itemCount == 3 }
        layer.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view).setQuery("united", false)
        waitUntil { list.adapter!!.itemCount == 2 }
        // The list is measured and laid out by hand so its rows exist as child views to read and
        // click.
        list.measure(400, 800); list.layout(0, 0, 400, 800)
        assertEquals("United Kingdom (+44)", (list.getChildAt(0) as TextView).text.toString())
        list.getChildAt(0).performClick()
        settle(activity)
        assertEquals("+44", b.etCountryCode.text.toString())

        // An address without @ and a five-digit number both fail locally against the ten-digit
        // rule, so nothing reaches the backend.
        b.etEmail.setText("anaya.kulkarni")
        b.etMobileNumber.setText("12345")
        b.btnSubmit.performClick()
        settle(activity)
        assertEquals("Please enter a valid email address", b.tilEmail.error)
        assertEquals("Please enter a valid mobile number", b.mobileError)
        assertTrue(backend!!.registrations.isEmpty())

        // This address is in the backend's registeredEmails, so submission gets the
        // duplicate-account toast.
        b.etEmail.setText("taken@mail.example")
        b.etMobileNumber.setText("7700900123")
        b.btnSubmit.performClick()
        settle(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("An account with this email already exists", ShadowToast.getTextOfLatestToast())

        b.etEmail.setText("asha@mail.example")
        b.btnSubmit.performClick()
        // Captures the first started intent inside the wait, since reading it again would take the
        // next one.
        var next: Intent? = null
        settle(activity) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(RegistrationActivity::class.java.name, next!!.component?.className)
        assertEquals("REG2", next!!.getStringExtra("REG_PAGE"))
        val registration = backend!!.registrations.single()
        // The country code is sent without the plus, and the page 2 URL carries the guest id the
        // backend assigned.
        assertEquals("44", registration.get("countryCode").asString)
        assertEquals("${backend!!.baseUrl}registration/page2?guest=${registration.get("guest_id").asString}", next!!.getStringExtra("reg_page2_url"))
        // The session cookie must be handed on to the next screen.
        assertTrue(next!!.getStringExtra("cookies")!!.contains("reg_session"))
    }

    /** The old flow's host goes nowhere on Navigate, so the page's own event log counts how often it is handled. */
    @Test
    fun oldNamePageWithANewViewHandlesGoingOnOnce() {
        backend = TestApp.startBackend()
        val activity = Robolectric.buildActivity(RegistrationPage1Activity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as RegistrationPage1_2Fragment
        // Detach and attach destroy and recreate the fragment's view while keeping the same
        // instance, so one continue must still log Navigate only once.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        page.binding.etFirstName.setText("Asha")
        page.binding.etLastName.setText("Rao")
        page.binding.btnContinue.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, ShadowLog.getLogsForTag("RegistrationPage1_2Fragment").count { it.msg.contains("Navigate") })
    }

    @Test
    fun oldNamePageTurnedIsShownAgain() {
        backend = TestApp.startBackend()
        // recreate() rebuilds the activity as on a configuration change; the restored name page
        // must still be visible.
        val activity = Robolectric.buildActivity(RegistrationPage1Activity::class.java).setup().recreate().get()
        assertTrue((activity.supportFragmentManager.fragments.single() as RegistrationPage1_2Fragment).requireView().isShown)
    }

    @Test
    fun oldNamePageContinuesWithTheNamesAndOpensTermsAndPrivacy() {
        backend = TestApp.startBackend()
        val activity = Robolectric.buildActivity(RegistrationPage1Activity::class.java).setup().get()
        val b = (activity.supportFragmentManager.fragments.single() as RegistrationPage1_2Fragment).binding
        b.btnContinue.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The old page sets its error on the edit text itself.
        assertEquals("Please enter your first name", b.etFirstName.error)
        b.etFirstName.setText("Asha")
        b.etLastName.setText("Rao")
        b.btnContinue.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Continue with both names stores them in the shared registration form holder.
        assertEquals("Rao", DependencyGraph.regInputDataHolder.profileForm.lastName)
        // Link 1 opens the privacy policy in the in-app web view and link 0 the terms page.
        clickLink(b.tvLink, 1)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(NewZalvaraWebview2Acitivity::class.java.name, web.component?.className)
        assertEquals(activity.getString(R.string.activity_header_privacy_policy), web.getStringExtra("title"))
        clickLink(b.tvLink, 0)
        assertNotNull(shadowOf(activity).nextStartedActivity.getStringExtra("url")!!.contains("user/terms"))
    }
}
