/*
 * Helpers shared by screens: payment navigation, status bar, keyboard, unit and currency
 * conversion, click debouncing, tracking, once-only coach marks, badge counts and membership tags.
 * Two pieces of state last for the process. lastClickAt is read and rewritten by every
 * isDoubleClicked call. countUpdateAndFireEvent writes counts before it broadcasts, so receivers
 * can also read the map. Coach-mark flags live in the app preferences instead and outlast the
 * process.
 */
package com.zalvara.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.odiashaadi.android.R
import com.zalvara.android.MyApplication
import com.zalvara.android.model.relationship.MembershipTagEnum
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.utils.constants.AppConstants
import java.util.concurrent.ConcurrentHashMap

object ZalvaraUtils {
    /**
     * Half of Long.MIN_VALUE, so now minus it cannot overflow, and the first click is never seen
     * as double.
     */
    private var lastClickAt = Long.MIN_VALUE / 2

    /** Opens the payment plans from [source], sliding in. */
    @JvmStatic
    fun showPaymentActivityReferralWithAnimation(activity: Activity, source: String, extras: android.os.Bundle?, referral: com.zalvara.android.model.PaymentReferralModel) {
        // The caller's extras are added last, so their own source or referral keys replace these.
        activity.startActivity(android.content.Intent(activity, com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity::class.java)
            .putExtra("source", source).putExtra("referral", referral.referral).apply { extras?.let(::putExtras) })
        // Must directly follow startActivity to change that transition: the new screen slides in
        // from the right while this one stays.
        activity.overridePendingTransition(com.odiashaadi.android.R.anim.slide_in_right_default, com.odiashaadi.android.R.anim.anim_stay)
    }

    /** Dark status bar icons, for the screens with a light top. */
    fun setLightStatusBarStyle(activity: Activity) {
        androidx.core.view.WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /** [dip] density-independent pixels in pixels on this screen. */
    fun convertDip2Pixels(context: Context, dip: Int): Int = (dip * context.resources.displayMetrics.density).toInt()
    /** The symbol of [currency] (an ISO code), or the code itself when it has none. */
    @JvmStatic
    fun getFormattedCurrency(currency: String?): String =
        currency?.let { runCatching { java.util.Currency.getInstance(it).symbol }.getOrNull() ?: it }.orEmpty()

    /** Whether this click comes within a second of the previous one. */
    @JvmStatic
    fun isDoubleClicked(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Every call records its time, double or not. Taps at 0, 800 and 1700 ms give false, true,
        // true.
        return (now - lastClickAt < 1000).also { lastClickAt = now }
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).showSoftInput(view, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Records the screen the member sees. */
    @JvmStatic
    fun gaTracker(activity: Activity?, screenName: String?) {
        // A null screen name is recorded as an empty string.
        di.DependencyGraph.trackerManager.track(mapOf("event_type" to "screen_view", "screen" to screenName.orEmpty()))
    }

    /** Shows [mark]'s coach mark once; it is remembered in the preferences. */
    @JvmStatic
    fun showCoachMark(activity: Activity?, mark: AppConstants.COACH_MARK) {
        val prefs = di.DependencyGraph.prefs.preferences
        // The flag key is coach_mark_ plus the enum name, for example coach_mark_REFINE.
        if (activity == null || prefs.getBoolean("coach_mark_" + mark.name, false)) return
        // The flag is written before the toast, so every later call for this mark returns early.
        prefs.edit().putBoolean("coach_mark_" + mark.name, true).apply()
        android.widget.Toast.makeText(activity, R.string.coach_mark_refine, android.widget.Toast.LENGTH_LONG).show()
    }

    /** A listing card's photo height: four fifths of the screen width. */
    @JvmStatic
    fun getCardViewImgHeight(activity: Activity): Int = activity.resources.displayMetrics.widthPixels * 4 / 5

    /** The badge counts by index (9: daily recommendations). */
    val counts = ConcurrentHashMap<Int, Int>()

    /** Sets badge [index] to [value] as [type] says; with [fireEvent], broadcasts "count_update" with index and count. */
    @JvmStatic
    fun countUpdateAndFireEvent(index: Int, type: AppConstants.COUNT_TYPE, value: Int, fireEvent: Boolean) {
        // COUNT_TYPE has one value, so the count is always value itself. A new COUNT_TYPE needs
        // its branch here for this when to compile.
        val count = when (type) {
            AppConstants.COUNT_TYPE.SPECIFICVALUE -> value
        }
        counts[index] = count
        if (fireEvent) {
            // Uses the application context, so any caller can fire it; only receivers of
            // count_update in this process get it.
            LocalBroadcastManager.getInstance(MyApplication.getInstance())
                .sendBroadcast(Intent("count_update").putExtra("index", index).putExtra("count", count))
        }
    }

    /** Shows the VIP or premium tag of a similar profile's membership; hides [view] for any other. */
    @JvmStatic
    fun setMemberShipTagForSimilarProfiles(miniData: Profile.Account, view: ImageView) {
        // Case is ignored, so vip and Vip both give the VIP drawable.
        val tag = when (miniData.membershipTag.uppercase()) {
            MembershipTagEnum.VIP.name -> R.drawable.ic_vip_tag
            MembershipTagEnum.PREMIUM.name -> R.drawable.ic_premium_tag
            else -> null
        }
        tag?.let { view.setImageResource(it) }
        view.visibility = if (tag == null) View.GONE else View.VISIBLE
    }
}
