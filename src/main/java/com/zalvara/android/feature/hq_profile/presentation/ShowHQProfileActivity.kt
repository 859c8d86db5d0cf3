/*
 * Shows a career-details screen that either collects working-with, industry and employer values
 * through a search screen, or offers an upgrade prompt, depending on what the preferences already
 * hold. setUp builds the two card-data objects from preferences, binds them to the layout, picks
 * which layout to show and wires click and text listeners. Taps go through launchSearchOnce to
 * SearchActivity, and the result is applied to the pending card data before the binding is
 * refreshed. Submitting sends a Profession to HQProfileViewModel, whose Loading and Finished
 * states drive the progress bar and a thank-you screen that animates and then closes the activity.
 */
package com.zalvara.android.feature.hq_profile.presentation

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cardmodel.CardData
import cardmodel.getData
import com.odiashaadi.android.R
import com.zalvara.android.data.network.models.profile.Profession
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.data.preference.getGender
import com.zalvara.android.feature.hq_profile.HQ_Profile_Events
import com.zalvara.android.ui.base.mvp.BaseActivity
import com.zalvara.android.ui.chat.meet.utils.BlurTransformation
import com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData
import com.zalvara.android.ui.complete_your_profile.search.SearchActivity
import com.zalvara.android.ui.inbox.stack.custom.GlideApp
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.utils.Utils
import databinding.ActivityShowHqProfileBinding
import employerdetails.EmployerCardBuilder
import employmentdetails.EmploymentCardBuilder
import hqprofile.HQProfileEvent
import hqprofile.HQProfileState
import hqprofile.HQProfileViewModel
import app.di.AppInjector
import statebinding.StateEventBinder
import statecontract.StateEventView
import tracking.ProjectTracking
import javax.inject.Inject

/**
 * ShowHQProfileActivity — activity for viewing/updating HQ profile details.
 */
@Suppress("OVERRIDE_DEPRECATION")
class ShowHQProfileActivity :
    BaseActivity(),
    StateEventView<HQProfileState, HQProfileEvent>,
    View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: IPreferenceHelper

    @Inject
    lateinit var projectTracking: ProjectTracking

    private lateinit var binding: ActivityShowHqProfileBinding
    /**
     * Built from preferences in setUp and bound to the layout; it is the card passed to the search
     * screen for employer lookups, and submit reads its employer value.
     */
    private lateinit var employerData: NoEmployerDetailsCardData
    private lateinit var employmentData: NoEmploymentDetailsCardData
    /**
     * Chosen once in setUp and later used only to pick the thank-you message text.
     */
    private var careerDetailsShown = false
    val viewModel: HQProfileViewModel by viewModels { viewModelFactory }
    /**
     * Set when a search is launched and cleared when any result with request code 3432 comes back,
     * including a cancelled one, so repeated taps open only one search screen.
     */
    private var searchInProgress = false
    /**
     * The card whose search is running; onActivityResult hands it with the result extras to
     * CompleteYourProfileHelper.
     */
    private var pendingCardData: CardData? = null

    /**
     * Loading toggles the progress bar, Finished hides it and moves to the thank-you screen, and
     * any other state is ignored.
     */
    public override fun renderState(state: HQProfileState) {
        when (state) {
            is HQProfileState.Loading -> setProgressVisible(state.isLoading)
            HQProfileState.Finished -> {
                setProgressVisible(false)
                showThankYouScreen()
            }
            else -> Unit
        }
    }

    /**
     * Error events show their message, or the generic error string when the message is null; other
     * events are ignored.
     */
    public override fun onEvent(event: HQProfileEvent) {
        when (event) {
            is HQProfileEvent.Error ->
                showMessage(event.message ?: getString(R.string.something_went_wrong_error))
            else -> Unit
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before binding the view model, because the lazy viewModel delegate
        // reads viewModelFactory on first access.
        AppInjector.getInjector().inject(this)
        StateEventBinder(this, viewModel).bind(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen decorations, and it is
            // applied only from KitKat on.
            window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_hq_profile)
        setUp()
    }

    override fun setUp() {
        binding.thankYouLayout.visibility = View.GONE
        // The casts assume each builder returns the "No…CardData" type and would throw a
        // ClassCastException otherwise.
        employerData = EmployerCardBuilder().build(prefs) as NoEmployerDetailsCardData
        employmentData = EmploymentCardBuilder().build(prefs) as NoEmploymentDetailsCardData
        // When the check is true the career form is shown; otherwise the upgrade prompt is shown
        // and the career header is made INVISIBLE, so it keeps its space.
        if (isCareerDetailsComplete()) {
            careerDetailsShown = true
            binding.careerDetailsLayout.visibility = View.VISIBLE
            binding.upgradeLayout.visibility = View.GONE
            trackEvent(HQ_Profile_Events.show_hq_career_details_shown)
        } else {
            careerDetailsShown = false
            binding.upgradeLayout.visibility = View.VISIBLE
            binding.careerHeader.visibility = View.INVISIBLE
            binding.careerDetailsLayout.visibility = View.GONE
            trackEvent(HQ_Profile_Events.show_hq_upgrade_now_shown)
        }
        binding.setEmployerData(employerData)
        binding.setEmploymentData(employmentData)
        binding.industryInput.setOnClickListener(this)
        binding.workingWithInput.setOnClickListener(this)
        binding.employerInput.setOnClickListener(this)
        binding.employerLabel.setOnClickListener(this)
        binding.industryLabel.setOnClickListener(this)
        binding.workingWithLabel.setOnClickListener(this)
        binding.employerIcon.setOnClickListener(this)
        binding.workingWithIcon.setOnClickListener(this)
        binding.industryIcon.setOnClickListener(this)
        loadBlurredAvatars()
        // The text is chosen here, while the thank-you layout is still hidden, so it is already in
        // place when either path reveals the screen.
        binding.thankYouMessage.text = if (careerDetailsShown) {
            getString(R.string.thanku_for_updating_details)
        } else {
            getString(R.string.thanku_for_interest)
        }
        // Shared by the industry, working-with and employer inputs
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Submit is enabled once working-with has text and, if the employment card reports
                // the member as working, employer has text too; industry text is not checked even
                // though this watcher is attached to it.
                val isProfEnabled = !TextUtils.isEmpty(binding.workingWithInput.text) &&
                    (!employmentData.isWorking || !TextUtils.isEmpty(binding.employerInput.text))
                // Below Lollipop the method returns here, so neither submit button's visibility
                // changes as the user types.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
                if (isProfEnabled) {
                    binding.submitButton.visibility = View.VISIBLE
                    binding.submitDisabledButton.visibility = View.GONE
                } else {
                    binding.submitButton.visibility = View.GONE
                    binding.submitDisabledButton.visibility = View.VISIBLE
                }
            }
        }
        binding.industryInput.addTextChangedListener(textWatcher)
        binding.workingWithInput.addTextChangedListener(textWatcher)
        binding.employerInput.addTextChangedListener(textWatcher)
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.submitButton.setOnClickListener(this)
        // The upgrade path goes straight to the thank-you screen without calling the view model.
        binding.upgradeNowButton.setOnClickListener {
            showThankYouScreen()
            trackEvent(HQ_Profile_Events.show_hq_upgrade_now_click)
        }
    }

    /**
     * Reveals the success image and texts, then closes the activity 1500 ms later.
     */
    private fun showThankYouAnimation() {
        binding.successImage.visibility = View.VISIBLE
        binding.thankYouMessage.visibility = View.VISIBLE
        binding.thankYouTitle.visibility = View.VISIBLE
        ViewCompat.setElevation(binding.successImage, 5f)
        // Together with the delay in scheduleAnimation, the activity finishes about 1.8 s after
        // the thank-you screen appears (300 + 1500 ms), or about 1.6 s on older devices (100 +
        // 1500 ms).
        Handler().postDelayed({ this@ShowHQProfileActivity.finish() },  1500L)
    }

    /**
     * Hides both the upgrade and career layouts so that only the thank-you layout remains,
     * whichever path led here.
     */
    private fun showThankYouScreen() {
        binding.upgradeLayout.visibility = View.GONE
        binding.thankYouLayout.visibility = View.VISIBLE
        binding.careerDetailsLayout.visibility = View.GONE
        trackEvent(HQ_Profile_Events.show_hq_thanks_screen_shown)
        scheduleAnimation()
    }

    /**
     * The avatars show the opposite gender to the member's: a female member sees male images and
     * any other gender sees female ones. Avatars one and three load the URL from a string resource
     * and avatar two loads a bundled drawable, all blurred and with a gender-matched error
     * placeholder.
     */
    private fun loadBlurredAvatars() {
        val maleUrl: String
        val femaleUrl: String
        if (prefs.getGender() == GenderEnum.FEMALE) {
            maleUrl = getString(R.string.dummy_avatar_male_compat)
            GlideApp.with(this).load(maleUrl)
                .error(R.drawable.ic_male_round_placeholder_56dp)
                .transform(BlurTransformation(applicationContext, 2.5f))
                .into(binding.avatarOne)
            GlideApp.with(this).load(R.drawable.male_dummy)
                .error(R.drawable.ic_male_round_placeholder_56dp)
                .transform(BlurTransformation(applicationContext, 2.5f))
                .into(binding.avatarTwo)
            GlideApp.with(this).load(maleUrl)
                .error(R.drawable.ic_male_round_placeholder_56dp)
                .transform(BlurTransformation(applicationContext, 2.5f))
                .into(binding.avatarThree)
        } else {
            femaleUrl = getString(R.string.dummy_avatar_female_compat)
            GlideApp.with(this).load(femaleUrl)
                .error(R.drawable.ic_female_round_placeholder_56dp)
                .transform(BlurTransformation(applicationContext, 2.5f))
                .into(binding.avatarOne)
            GlideApp.with(this).load(R.drawable.female_dummy)
                .error(R.drawable.ic_female_round_placeholder_56dp)
                .transform(BlurTransformation(applicationContext, 2.5f))
                .into(binding.avatarTwo)
            GlideApp.with(this).load(femaleUrl)
                .error(R.drawable.ic_female_round_placeholder_56dp)
                .transform(BlurTransformation(applicationContext, 2.5f))
                .into(binding.avatarThree)
        }
    }

    /**
     * Both flags compare workingWith with "Non Working". If it differs, the result is true only
     * when Utils.checkIfEmpty reports that both the profession's employer and the screening
     * employer are empty. If it matches, the result is false.
     */
    private fun isCareerDetailsComplete(): Boolean {
        val profession = prefs.memberInfo.profession
        val notWorking = "Non Working" ==
            profession.workingWith
        val wasntWorking = "Non Working" ==
            profession.workingWith
        val empIfScreening = !Utils.checkIfEmpty(prefs.screeningInfo.employer)
        val emptyEmp = Utils.checkIfEmpty(profession.employer)
        return if (!wasntWorking) {
            emptyEmp && !empIfScreening
        } else if (!notWorking) {
            Utils.checkIfEmpty(profession.occupation, profession.workingWith)
        } else false
    }

    private fun scheduleAnimation() {
        // Above KitKat the success drawable is cast to Animatable and started after 300 ms; this
        // cast throws if the drawable does not implement Animatable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Handler().postDelayed({
                (binding.successImage.drawable as Animatable).start()
                showThankYouAnimation()
            }, 300L)
        } else {
            Handler().postDelayed({ showThankYouAnimation() }, 100L)
        }
    }

    private fun trackEvent(event: HQ_Profile_Events) {
        projectTracking.track(event)
    }

    /**
     * Uses GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun openSearch(type: String, data: CardData) {
        val mode: Int
        // "employers" and "colleges" get mode 423 and every other type gets 442; for example
        // "industry_occupation" and "working_with" both get 442.
        if (type != "employers" && type != "colleges") {
            mode = 442
        } else {
            mode = 423
        }
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("mode", mode)
        // Pre-fills the search with the card's current value for this type; a hint is added only
        // for employer cards.
        intent.putExtra("text", data.getData(type))
        if (data is NoEmployerDetailsCardData) {
            intent.putExtra("hint", data.hintType)
        }
        // Request code 3432 must match the check in onActivityResult, or the result is ignored and
        // searchInProgress stays set.
        startActivityForResult(intent, 3432)
        overridePendingTransition(android.R.anim.fade_in, 0)
    }

    fun launchSearchOnce(item: CardData, type: String) {
        if (searchInProgress) return
        searchInProgress = true
        openSearch(type, item)
        // Set after openSearch, which is still before any result can arrive, because
        // startActivityForResult delivers its result later in onActivityResult.
        pendingCardData = item
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3432) {
            searchInProgress = false
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                CompleteYourProfileHelper.handleSearchResult(data.extras, pendingCardData)
                // invalidateAll makes the data-bound views re-read the card objects, so the
                // updated values appear and the text watcher can re-evaluate the submit buttons.
                binding.invalidateAll()
            }
        }
    }

    /**
     * Each field has a label, an input and an icon, and all three open the same search; for
     * example, tapping industryIcon opens the "industry_occupation" search on employmentData.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when {
            id == binding.industryInput.id ||
                id == binding.industryLabel.id ||
                id == binding.industryIcon.id -> {
                launchSearchOnce(employmentData, "industry_occupation")
            }
            id == binding.workingWithLabel.id ||
                id == binding.workingWithInput.id ||
                id == binding.workingWithIcon.id -> {
                launchSearchOnce(employmentData, "working_with")
            }
            id == binding.employerLabel.id ||
                id == binding.employerInput.id ||
                id == binding.employerIcon.id -> {
                launchSearchOnce(employerData, "employers")
            }
            id == binding.submitButton.id -> {
                // Employer, working-with and occupation are read from the current card data, which
                // search results update.
                val profession = Profession()
                profession.employer = employerData.employer.orEmpty()
                profession.workingWith = employmentData.working_with.orEmpty()
                profession.occupation = employmentData.occupation.orEmpty()
                // Industry is passed as stored, while the other fields go through orEmpty().
                profession.industry = employmentData.industry
                // The result returns through renderState: Loading shows the progress bar and
                // Finished leads to the thank-you screen, while failures arrive as Error events in
                // onEvent.
                viewModel.saveProfession(profession)
                trackEvent(HQ_Profile_Events.show_hq_career_details_submit)
            }
        }
    }
}
