/*
 * Holds the registration screens' bindings: the older name page, the redesigned name-and-date
 * page, the contact page, the country-code sheet and the redesigned activity's scenes. Most wrap
 * an inflated view through bind, while the country-code sheet inflates its own layout. Several
 * expose setters that copy a value into a view and update its visibility or enablement in the same
 * step. Callers therefore set state rather than touching those views directly.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.odiashaadi.android.R
import com.zalvara.android.feature.registration.presentation.widget.LoadingButton
import registration.RegistrationState

/** Binding of layout fragment_registration_page1_2 (the old flow's name page); the form state turns continue off while loading. */
class FragmentRegistrationPage1_2Binding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val btnBack: View = root.findViewById(R.id.btn_back)
    val btnContinue: Button = root.findViewById(R.id.btn_continue)
    val tvLink: TextView = root.findViewById(R.id.tv_link)
    val ivTooltip: ImageView = root.findViewById(R.id.iv_tooltip)
    val container: View = root.findViewById(R.id.container)
    val etFirstName: EditText = root.findViewById(R.id.et_first_name)
    val etLastName: EditText = root.findViewById(R.id.et_last_name)

    /**
     * Continue is enabled exactly when state.loading is false. A UiState with loading true
     * disables it, so it can't be tapped while loading lasts.
     */
    fun setUiState(state: RegistrationState.UiState) { btnContinue.isEnabled = !state.loading }

    companion object { @JvmStatic fun bind(root: View) = FragmentRegistrationPage1_2Binding(root) }
}

/** Binding of layout fragment_registration_redesign_page1_2 (name and date of birth); errorMessage shows under the date. */
class Page1_2Binding private constructor(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val btnContinue: Button = root.findViewById(R.id.btn_continue)
    val container: View = root.findViewById(R.id.container)
    val etFirstName: EditText = root.findViewById(R.id.et_first_name)
    val etLastName: EditText = root.findViewById(R.id.et_last_name)
    /**
     * The date of birth is split into day, month and year fields, each with its own
     * TextInputLayout looked up below.
     */
    val etDobDay: EditText = root.findViewById(R.id.et_dob_day)
    val etDobMonth: EditText = root.findViewById(R.id.et_dob_month)
    val etDobYear: EditText = root.findViewById(R.id.et_dob_year)
    val tilFirstName: TextInputLayout = root.findViewById(R.id.til_first_name)
    val tilLastName: TextInputLayout = root.findViewById(R.id.til_last_name)
    val tilDobDay: TextInputLayout = root.findViewById(R.id.til_dob_day)
    val tilDobMonth: TextInputLayout = root.findViewById(R.id.til_dob_month)
    val tilDobYear: TextInputLayout = root.findViewById(R.id.til_dob_year)
    val tvError: TextView = root.findViewById(R.id.tv_error)

    /**
     * tvError always receives the message, and only null hides it. setErrorMessage(null) sets
     * GONE; any non-null message sets VISIBLE.
     */
    fun setErrorMessage(message: String?) {
        tvError.text = message
        tvError.visibility = if (message == null) View.GONE else View.VISIBLE
    }

    companion object { @JvmStatic fun bind(root: View) = Page1_2Binding(root) }
}

/** Binding of layout fragment_registration_redesign_page1_4 (e-mail, country code, mobile). */
class FragmentRegistrationRedesignPage14Binding private constructor(val root: View) {
    /**
     * Its enabled state is meant to be driven through submitEnabled below rather than set
     * directly.
     */
    val btnSubmit: LoadingButton = root.findViewById(R.id.btn_submit)
    val tvLink: TextView = root.findViewById(R.id.tv_link)
    val ilMobileCountry: View = root.findViewById(R.id.il_mobile_country)
    val etCountryCode: EditText = root.findViewById(R.id.et_country_code)
    val etEmail: EditText = root.findViewById(R.id.et_email)
    val tilEmail: TextInputLayout = root.findViewById(R.id.til_email)
    val etMobileNumber: EditText = root.findViewById(R.id.et_mobile_number)
    val tilMobile: TextInputLayout = root.findViewById(R.id.til_mobile)
    val btnLogin: View = root.findViewById(R.id.btn_login)
    val container: View = root.findViewById(R.id.container)
    /**
     * Private, so the mobile error changes only through mobileError, which keeps the text and
     * visibility in step.
     */
    private val tvMobileError: TextView = root.findViewById(R.id.tv_mobile_error)

    /**
     * Only true enables submit; null and false both disable it. The null initial value doesn't run
     * the setter, so the button keeps its inflated state until first assigned.
     */
    var submitEnabled: Boolean? = null
        set(value) { field = value; btnSubmit.isEnabled = value == true }
    /**
     * Removes the whole email input layout with GONE, so the views below it move up. The default
     * true is not applied to the view until the property is first set.
     */
    var emailVisible: Boolean = true
        set(value) { field = value; tilEmail.visibility = if (value) View.VISIBLE else View.GONE }
    /**
     * Sets the text first. It then shows the error for any non-null value and removes it with GONE
     * for null.
     */
    var mobileError: String? = null
        set(value) { field = value; tvMobileError.text = value; tvMobileError.visibility = if (value == null) View.GONE else View.VISIBLE }

    companion object { @JvmStatic fun bind(root: View) = FragmentRegistrationRedesignPage14Binding(root) }
}

/** Binding of layout mobile_country_code_options_layer (the country-code sheet). */
class MobileCountryCodeOptionsLayerBinding private constructor(val root: View) {
    val countryList: RecyclerView = root.findViewById(R.id.country_list)
    val searchView: SearchView = root.findViewById(R.id.search_view)
    val closeButton: View = root.findViewById(R.id.close_button)
    /**
     * Title and subtitle views are private. Write them through title and subtitle, which forward
     * the text as given, null included.
     */
    private val tvTitle: TextView = root.findViewById(R.id.tv_title)
    private val tvSubtitle: TextView = root.findViewById(R.id.tv_subtitle)

    var title: String? = null
        set(value) { field = value; tvTitle.text = value }
    var subtitle: String? = null
        set(value) { field = value; tvSubtitle.text = value }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MobileCountryCodeOptionsLayerBinding(inflater.inflate(R.layout.mobile_country_code_options_layer, parent, attach))
    }
}

/** Binding of layout activity_registration_redesign_page1: the scenes' root. */
class ActivityRegistrationRedesignPage1Binding private constructor(val root: View) {
    /**
     * Has no view fields; it only keeps the activity's root view.
     */
    companion object { @JvmStatic fun bind(root: View) = ActivityRegistrationRedesignPage1Binding(root) }
}

/** Binding of layout activity_registration_redesign_intro_scene. */
class ActivityRegistrationRedesignIntroSceneBinding private constructor(val root: View) {
    /**
     * Declared nullable: when the inflated layout has no view with this id the field is null, so
     * callers must check before use.
     */
    val motionLayout: MotionLayout? = root.findViewById(R.id.motion_layout)

    companion object { @JvmStatic fun bind(root: View) = ActivityRegistrationRedesignIntroSceneBinding(root) }
}

/** Binding of layout activity_registration_redesign_reg_scene. */
class ActivityRegistrationRedesignRegSceneBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val appBarLayout: AppBarLayout = root.findViewById(R.id.app_bar_layout)
    val nestedScrollView: NestedScrollView = root.findViewById(R.id.nested_scroll_view)

    companion object { @JvmStatic fun bind(root: View) = ActivityRegistrationRedesignRegSceneBinding(root) }
}
