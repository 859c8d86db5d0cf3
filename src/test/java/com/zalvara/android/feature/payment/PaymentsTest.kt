/*
 * Drives the payment screens under Robolectric against a backend that TestApp.startBackend serves
 * from JSON test data. It covers the advisor order screen, the hand-off to the payment modes
 * activity and its SDK, payload building, order-summary parceling, add-on splitting and the
 * premium pitch sheet. Each UI test starts the backend before launching MainActivity, so the app's
 * DependencyGraph clients reach that backend; openOrder and openPitch keep that order and leave
 * the backend and activity in fields the tests read afterwards. Results are read back as shown
 * texts, started intents, tracked events and the actions and requests the backend records, and
 * tearDown stops whichever backend was started.
 */
package com.zalvara.android.feature.payment

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import backend.StandInBackend
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.payment.PaymentResponse
import com.zalvara.android.feature.payment.presentation.ptp_screen.fragment.NewPTPScreenFragment
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.payment.order_summary.OrderSummaryDetails
import com.zalvara.android.ui.payment.pp1_plans.ContextualPaymentOnboardingBottomSheet
import com.zalvara.android.ui.payment.pp2_modes.CardDetailsModel
import com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivity
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.JusPayPayloads
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.UPIDetails
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.features.generateCardPayload
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.features.generateUpiMandateAppsPayload
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.features.generateUpiPayload
import com.zalvara.android.ui.payment.pp2_modes.net_banking.BankDetailsModel
import com.zalvara.android.ui.payment.pp2_modes.toPaymentParams
import di.DependencyGraph
import `in`.juspay.services.HyperServices
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Fixes the screen at 400 by 800 dp so every test lays out against the same configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class PaymentsTest {

    /**
     * Nullable because tests that never start a backend leave it null, and tearDown then skips the
     * stop.
     */
    private var backend: StandInBackend? = null
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        backend?.stop()
    }

    /**
     * Starts the backend with json before launching MainActivity, then adds the order fragment
     * over the activity's content and waits until its parent view is visible, so callers get a
     * fragment whose layout is showing.
     */
    private fun openOrder(json: String = TestApp.data()): NewPTPScreenFragment {
        backend = TestApp.startBackend(json)
        activity = TestApp.launchMain()
        // Every order test opens the screen with "advisor_call" and true.
        val ptp = NewPTPScreenFragment.newInstance("advisor_call", true)
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // the wait below reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ptp).commitNow()
        waitUntil { ptp.binding.newPTPScreenParent.visibility == View.VISIBLE }
        return ptp
    }

    private fun texts(view: View) = TestApp.texts(view)

    @Test
    fun advisorsOrderListsItsRowsSavingsAndAdvisor() {
        val ptp = openOrder()
        // Idles the main looper in 20 ms steps inside the wait so posted and delayed UI work runs
        // until the plan row appears.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); "Gold, 3 months" in texts(ptp.requireView()) }
        val shown = texts(ptp.requireView())
        // The rows agree with each other: 6249 less the 1250 discount leaves the 4999 total, and
        // 1250 is about 20% of 6249.
        assertTrue(shown.containsAll(listOf("Gold, 3 months", "6249", "Advisor discount", "-1250", "You save 20%",
            "Order placed by your sales advisor John D", "I'll decide later")))
        assertEquals("₹4999", ptp.requireView().findViewById<TextView>(R.id.totalAmountValueTextView).text.toString())
    }

    @Test
    fun payNowOpensPaymentModesWhichStartsTheSdkAndStaysUnpaid() {
        val ptp = openOrder()
        shadowOf(activity.application).checkActivities(true) // an undeclared activity fails as on a device
        ptp.binding.payNowButton.performClick()
        // nextStartedActivity takes the oldest recorded start, which here is the pay-now launch.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentModesActivity::class.java.name, intent.component!!.className)
        assertEquals("4711", intent.getStringExtra("responseOrderid"))
        assertEquals("GOLD3", intent.getStringExtra("productcode"))
        assertEquals("ADV20", intent.getStringExtra("discountcode"))
        assertEquals("₹4999", intent.getStringExtra("totalAmount"))
        assertTrue(intent.getBooleanExtra("is_ptp", false))
        // setup takes the activity through create, start and resume, and the asserts below expect
        // the SDK prefetch and initiate to have happened by then.
        val modes = Robolectric.buildActivity(PaymentModesActivity::class.java, intent).setup().get()
        // prefetched holds the prefetch requests as JSON; last() takes the newest one.
        assertEquals("zalvara_android", HyperServices.prefetched.last().getJSONObject("payload").getString("client_id"))
        // single() also fails if initiate ran more than once; the request id must equal the order
        // id passed in the intent.
        val initiate = modes.hyperServices.initiated.single()
        assertEquals("4711", initiate.getString("requestId"))
        assertEquals("initiate", initiate.getJSONObject("payload").getString("action"))
        // No payment result has been delivered, so the activity must still report unpaid.
        assertFalse(modes.paid)
    }

    @Test
    fun cancellingNeedsAReasonAndReachesTheBackendOnceAndCallDials() {
        val ptp = openOrder()
        // The call button starts a dial intent whose number is read from the scheme-specific part
        // of its data URI.
        ptp.binding.callAdvisorButton.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+911234567890", dial.data!!.schemeSpecificPart)

        ptp.binding.cancelOrderButton.performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Confirming with no reason chosen must show the error text and keep the dialog open
        // without sending anything.
        dialog.findViewById<View>(R.id.yesCancelButton).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.errorTextView).visibility)
        dialog.findViewById<RadioButton>(R.id.reasonPriceRadioButton).isChecked = true
        dialog.findViewById<View>(R.id.yesCancelButton).performClick()
        // A successful cancel finishes the activity; the backend records it as order id, action
        // and reason joined by colons, and only one such entry may exist.
        waitUntil { activity.isFinishing }
        assertEquals(listOf("4711:cancel:The price is too high"), backend!!.actions)

        // A second cancel of the same order is expected to fail and show the generic error toast.
        ptp.binding.cancelOrderButton.performClick()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<RadioButton>(R.id.reasonNotNowRadioButton).isChecked = true
        dialog.findViewById<View>(R.id.yesCancelButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again" }
    }

    @Test
    fun paymentPayloadsCarryTheirFields() {
        // The second field is a JSON string; the builders read client_auth_token from it into
        // clientAuthToken.
        val response = PaymentResponse(PaymentResponse.Data("ord1", "{\"client_auth_token\": \"tok\"}"))
        val card = CardDetailsModel("4111111111111111", "12", "30", "123")
        // An empty object implementing JusPayPayloads reaches the interface's default builders;
        // the top-level builders imported from features are checked at the end.
        val old = object : JusPayPayloads {}
        // The trailing true asks for an OTP card transaction, seen as authType "otp".
        val otpCard = old.generateCardPayload(response, card, "cart1", "VISA", true)!!
        assertEquals("cart1", otpCard.getString("requestId"))
        with(otpCard.getJSONObject("payload")) {
            assertEquals("cardTxn", getString("action")); assertEquals("ord1", getString("orderId"))
            assertEquals("otp", getString("authType")); assertEquals("tok", getString("clientAuthToken"))
        }
        // An EMI payload sets isEmi and the tenure and leaves authType out.
        with(old.generateEmiPayload(response, card, "cart1", "VISA", 6, "HDFC")!!.getJSONObject("payload")) {
            assertTrue(getBoolean("isEmi")); assertEquals(6, getInt("emiTenure")); assertFalse(has("authType"))
        }
        // The card bin is the first six digits of the number: 4111111111111111 gives 411111.
        assertEquals("411111", old.generateCardInfoPayload(response, card, "cart1")!!.getJSONObject("payload").getString("cardBin"))
        assertEquals("HDFC", old.generateNetBankingPayLoad(response, BankDetailsModel("HDFC", "NB_HDFC"), "c")!!.getJSONObject("payload").getString("paymentMethod"))
        // Without an app the VPA goes into custVpa; with the first UPIDetails flag true the
        // package goes into payWithApp and upiSdkPresent is set.
        assertEquals("me@upi", old.generateUpiPayload(response, UPIDetails(false, "", "me@upi"), "c")!!.getJSONObject("payload").getString("custVpa"))
        with(old.generateUpiPayload(response, UPIDetails(true, "com.upi.app", ""), "c")!!.getJSONObject("payload")) {
            assertEquals("com.upi.app", getString("payWithApp")); assertTrue(getBoolean("upiSdkPresent"))
        }
        // The top-level card builder omits authType, the UPI builder sets shouldCreateMandate for
        // a mandate, and the mandate-apps request has no order, so its orderId is empty.
        assertFalse(generateCardPayload(response, card, "c", "VISA")!!.getJSONObject("payload").has("authType"))
        assertTrue(generateUpiPayload(response, UPIDetails(false, "", "me@upi", isMandate = true), "c")!!.getJSONObject("payload").getBoolean("shouldCreateMandate"))
        assertEquals("", generateUpiMandateAppsPayload("c")!!.getJSONObject("payload").getString("orderId"))
    }

    @Test
    fun orderSummaryGivesPaymentParamsAndSurvivesAParcel() {
        val details = OrderSummaryDetails("GOLD3", "ADV20", "ptp", null, null, "₹4999", "₹499", null, true, false,
            listOf(OrderSummaryDetails.SelectedAddons("CARE1", "Cares", "tip", "₹499", 499)))
        // The activity is only built, not set up, because toPaymentParams needs an instance but no
        // lifecycle.
        val modes = Robolectric.buildActivity(PaymentModesActivity::class.java).get()
        // The discount code is copied into both discount_code and offer_code, and add-ons are
        // listed by product code.
        assertEquals(mapOf("product_code" to "GOLD3", "discount_code" to "ADV20", "offer_code" to "ADV20", "addon_products" to listOf("CARE1")),
            modes.toPaymentParams(details))
        // setDataPosition(0) rewinds the parcel so the read starts at the written object;
        // assertEquals then compares the copy with equals.
        val parcel = Parcel.obtain().apply { writeParcelable(details, 0); setDataPosition(0) }
        assertEquals(details, parcel.readParcelable<OrderSummaryDetails>(javaClass.classLoader))
    }

    @Test
    fun addOnsAreSplitIntoCareAndBoostersInOrder() {
        backend = TestApp.startBackend()
        // getAddons is a suspend call, so runBlocking runs it on the test thread; addonsApi is
        // lazy and resolves against the backend just started.
        val addons = runBlocking { DependencyGraph.addonsApi.value.getAddons() }!!.data!!
        // Add-ons named in profileBoosters go to profileBoosters and the rest stay in
        // addonProducts; orderedAddons here lists spot before care.
        assertEquals(setOf("care"), addons.addonProducts.keys)
        assertEquals("SPOT2", addons.profileBoosters.getValue("spot").switchToProductCode)
        assertEquals(listOf("spot", "care"), addons.orderedAddons)
    }

    @Test
    fun addOnsWithoutABoosterListAreAllCare() {
        // Removing the profileBoosters entry leaves no booster list, so every add-on, spot
        // included, lands in addonProducts.
        backend = TestApp.startBackend(TestApp.data().replaceFirst("\"profileBoosters\": [\"spot\"],", ""))
        val addons = runBlocking { DependencyGraph.addonsApi.value.getAddons() }!!.data!!
        assertEquals(setOf("care", "spot"), addons.addonProducts.keys)
        assertTrue(addons.profileBoosters.isEmpty())
    }

    /**
     * Recomputed on each read, so a waitUntil on it sees events recorded after the call.
     */
    private val tracked get() = DependencyGraph.trackerManager.events.map { it["event_type"] }

    /**
     * Same start-then-launch order as openOrder; the sheet is shown with tag "pitch" and its view
     * appears only once the looper runs the show.
     */
    private fun openPitch(json: String = TestApp.data()): ContextualPaymentOnboardingBottomSheet {
        backend = TestApp.startBackend(json)
        activity = TestApp.launchMain()
        return ContextualPaymentOnboardingBottomSheet().also { it.show(activity.supportFragmentManager, "pitch") }
    }

    @Test
    fun premiumPitchWithoutConnectsIsGenericAndTracksViewPlans() {
        val sheet = openPitch()
        waitUntil { sheet.view?.findViewById<View>(R.id.btn_view_plans) != null }
        // With no sent connects in the data, the profile picture container is absent from the
        // sheet.
        assertTrue(sheet.requireView().findViewById<View>(R.id.profile_pic_container) == null)
        sheet.requireView().findViewById<View>(R.id.btn_view_plans).performClick()
        waitUntil { "view_plans_clicked" in tracked }
    }

    @Test
    fun premiumPitchShowsConnectedAvatarsAndTracksDismissal() {
        val sent = (1..7).joinToString { "\"p$it\"" } // two pages of five
        // Inserts a sent_inbox block before shortlisted, giving seven sent ids.
        val sheet = openPitch(TestApp.data().replaceFirst("\"shortlisted\": {", "\"sent_inbox\": {\"ids\": [$sent]},\n  \"shortlisted\": {"))
        waitUntil { sheet.view?.findViewById<TextView>(R.id.tv_count) != null }
        assertEquals("+4", sheet.requireView().findViewById<TextView>(R.id.tv_count).text.toString())
        // Keeps only sent_inbox requests and cuts each to its first query parameter, so the list
        // shows the sheet fetched page 1 then page 2 and nothing more.
        assertEquals(listOf("page=1", "page=2"), backend!!.requests.filter { "sent_inbox" in it }.map { it.substringAfter('?').substringBefore('&') })
        // Dismissing the sheet must record layer_dismissed with the tracker.
        sheet.dismiss()
        waitUntil { "layer_dismissed" in tracked }
    }
}
