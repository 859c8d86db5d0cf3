/*
 * Binds the career-details screen and keeps the employer and employment card data it shows.
 * Setting either card stores it and refreshes all three career inputs at once, so the inputs
 * always reflect the latest pair of cards. The screen also holds two submit buttons, an upgrade
 * panel with three avatars and a thank-you panel.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.odiashaadi.android.R
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData

/** Binding of layout activity_show_hq_profile; the career inputs show the employer and employment cards. */
class ActivityShowHqProfileBinding(root: View) : PlainDataBinding(root) {
    val backButton: View = root.findViewById(R.id.back_button)
    val progressBar: View = root.findViewById(R.id.progress_bar)
    val careerHeader: View = root.findViewById(R.id.career_header)
    val careerDetailsLayout: View = root.findViewById(R.id.career_details_layout)
    val industryLabel: View = root.findViewById(R.id.industry_label)
    val industryInput: TextView = root.findViewById(R.id.industry_input)
    val industryIcon: View = root.findViewById(R.id.industry_icon)
    val workingWithLabel: View = root.findViewById(R.id.working_with_label)
    val workingWithInput: TextView = root.findViewById(R.id.working_with_input)
    val workingWithIcon: View = root.findViewById(R.id.working_with_icon)
    val employerLabel: View = root.findViewById(R.id.employer_label)
    val employerInput: TextView = root.findViewById(R.id.employer_input)
    val employerIcon: View = root.findViewById(R.id.employer_icon)
    /**
     * The enabled and disabled submit buttons are separate views, and this binding leaves which
     * one shows to the screen.
     */
    val submitButton: View = root.findViewById(R.id.submit_button)
    val submitDisabledButton: View = root.findViewById(R.id.submit_disabled_button)
    val upgradeLayout: View = root.findViewById(R.id.upgrade_layout)
    val avatarOne: ImageView = root.findViewById(R.id.avatar_one)
    val avatarTwo: ImageView = root.findViewById(R.id.avatar_two)
    val avatarThree: ImageView = root.findViewById(R.id.avatar_three)
    val upgradeNowButton: View = root.findViewById(R.id.upgrade_now_button)
    val thankYouLayout: View = root.findViewById(R.id.thank_you_layout)
    val successImage: ImageView = root.findViewById(R.id.success_image)
    val thankYouTitle: TextView = root.findViewById(R.id.thank_you_title)
    val thankYouMessage: TextView = root.findViewById(R.id.thank_you_message)
    /**
     * Both start null, and until a setter runs the inputs keep their layout text.
     */
    private var employerData: NoEmployerDetailsCardData? = null
    private var employmentData: NoEmploymentDetailsCardData? = null

    /**
     * Passing null clears this card, and the refresh then empties the employer input.
     */
    fun setEmployerData(data: NoEmployerDetailsCardData?) { employerData = data; invalidateAll() }

    fun setEmploymentData(data: NoEmploymentDetailsCardData?) { employmentData = data; invalidateAll() }

    /** Shows the cards' current values in the inputs. */
    override fun invalidateAll() {
        // A null card or field sets null text, which a TextView shows as empty.
        employerInput.text = employerData?.employer
        workingWithInput.text = employmentData?.working_with
        // The industry input shows the employment card's occupation field.
        industryInput.text = employmentData?.occupation
    }
}
