/*
 * A custom ConstraintLayout card that shows one profile's photo, name, age and height, language
 * and religion, profession and location, along with relationship action buttons. setProfile stores
 * the id and asks the injected CardViewModel to load that profile. While the card is attached,
 * observeForever delivers CardState updates, and each ProfileState is written into the inflated
 * binding. bindEventJourney should run before attach: it may build the RelationshipViewManager,
 * and it stores the journey that loadRelationship later reads. On attach the card starts the
 * manager and requests the relationship for the stored id; on detach it removes both observers and
 * stops the manager.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.view

import action.ActionListener
import action.ActionState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.transition.Scene
import apprating.AppRatingLauncher
import card.CardViewModel
import cardstate.CardState
import cardstate.ProfileState
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.MetaKey
import com.zalvara.android.model.relationship.RelationshipModel
import com.zalvara.android.ui.app_rating.AppRatingEvent
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.utils.ZalvaraUtils
import databinding.SimilarProfileSingleCardBinding
import di.DependencyGraph
import imageloading.loadProfileImage
import journey.EventJourney
import javax.inject.Inject
import relationship.RelationshipViewManager
import relationship.RelationshipViewModel

class ZalvaraLiveOnboardingProfileCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ActionListener<ActionState> {

    private var animationListener: (() -> Unit)? = null
    private var startAnimationListener: (() -> Unit)? = null
    private var endAnimationListener: (() -> Unit)? = null
    /**
     * Set only by setProfile, which must be called before the view is attached because
     * onAttachedToWindow reads it.
     */
    private lateinit var currentProfileId: String

    @Inject
    lateinit var relationshipModel: RelationshipModel
    @Inject
    lateinit var appRatingLauncher: AppRatingLauncher

    /**
     * Holds the last emitted state; it is recorded even when handleState ignores it.
     */
    private var cardState: CardState? = null

    @Inject
    lateinit var viewModel: CardViewModel

    @Inject
    lateinit var relationshipViewModel: RelationshipViewModel

    @Inject
    lateinit var preferenceHelper: IPreferenceHelper

    /**
     * Assigned only in setupRelationshipViewManager, so other callers check isInitialized before
     * using it.
     */
    lateinit var relationshipViewManager: RelationshipViewManager

    lateinit var binding: SimilarProfileSingleCardBinding

    /**
     * Receives every ActionState the card gets; while it is null, onActionStateReceived returns
     * false.
     */
    var profileCardActionListener: ActionListener<ActionState>? = null

    /**
     * When non-null, setupRelationshipViewManager skips building the manager and wiring the action
     * layout.
     */
    var relationshipActionListener: ActionListener<Resource<ActionResponse?>>? = null

    var currentAnimationScene: Scene? = null

    internal lateinit var eventJourney: EventJourney

    private val cardStateObserver = Observer<CardState> {
        it?.let(::handleState)
        cardState = it
    }

    /**
     * The binding is inflated before injection. In edit mode injection is skipped, so the injected
     * lateinit fields stay unset in layout previews.
     */
    init {
        inflateBinding()
        injectDependencies()
    }

    /**
     * Only tells the view model that the state changed; the state value itself is not passed on.
     */
    private val actionStateObserver = Observer<ActionState> {
        it?.let {
            viewModel.onActionStateChanged()
        }
    }

    /**
     * Compares the member's stored gender with the string form of MALE, ignoring case. Any other
     * value, including an empty one, maps to FEMALE.
     */
    private fun getGender(): GenderEnum {
        return if (preferenceHelper.memberInfo.gender.lowercase() == GenderEnum.MALE.toString()
                .lowercase()
        ) GenderEnum.MALE else GenderEnum.FEMALE
    }

    private fun bindProfile(state: ProfileState) {
        val profile = state.profile
        binding.imgProfile.loadProfileImage(
            profile.photoDetails.displayPicture?.smallImage,
            GenderEnum.getEnum(profile.basic.gender)
        )
        binding.setDisplayName(profile.basic.displayName)
        binding.setGender(GenderEnum.getEnum(profile.basic.gender))

        var age = profile.briefInfo.age
        var height = profile.briefInfo.height
        var motherTongue = profile.briefInfo.motherTongue
        var religion = profile.briefInfo.religion

        // Null or empty values become "", so the string templates below never print "null".
        // Whitespace-only values are kept as they are.
        if (age.isNullOrEmpty())
            age = ""

        if (height.isNullOrEmpty())
            height = ""

        if (motherTongue.isNullOrEmpty())
            motherTongue = ""

        if (religion.isNullOrEmpty())
            religion = ""

        // The comma is added only when both parts are non-blank. For example, age "28" with height
        // "" gives "28", while "28" with "170 cm" gives "28, 170 cm".
        binding.txtAgeHeight.setText(if (!age.isNullOrBlank() && !height.isNullOrBlank()) "$age, $height"
        else "$age$height")

        binding.txtMotherTongueReligion.setText(if (!motherTongue.isNullOrBlank() && !religion.isNullOrBlank()) "$motherTongue, $religion"
        else "$motherTongue$religion")

        // Just-joined profiles always get the fixed tag; otherwise the utility picks the tag from
        // the profile's mini data.
        if (profile.relationshipActions.just_joined) {
            binding.imgMembershipTag.setImageResource(R.drawable.ic_just_joined_svg)
            binding.imgMembershipTag.visibility = View.VISIBLE
        } else {
            ZalvaraUtils.setMemberShipTagForSimilarProfiles(
                profile.toMiniData(),
                binding.imgMembershipTag
            )
        }

        binding.txtProfession.setText(profile.briefInfo.profession)
        binding.txtLocation.setText(profile.briefInfo.location)
        // Must run after all four texts are set, because the separators are derived from them.
        updateVisibility()
    }

    /**
     * Each separator is visible only when the texts on both sides of it are non-blank.
     */
    private fun updateVisibility() {
        binding.separatorLocationReligion.visibility =
            if (binding.txtLocation.text.isNullOrBlank() || binding.txtMotherTongueReligion.text.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.separatorProfessionAge.visibility =
            if (binding.txtProfession.text.isNullOrBlank() || binding.txtAgeHeight.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Only ProfileState changes the UI; any other state is ignored here.
     */
    private fun handleState(state: CardState) {
        when (state) {
            is ProfileState -> bindProfile(state)
            else -> Unit
        }
    }

    private fun prepareRelationship() {
        this.setupRelationshipViewManager()
    }

    private fun startRelationshipViewManager() {
        if (this::relationshipViewManager.isInitialized) {
            relationshipViewManager.start()
        }
    }

    private fun setupRelationshipViewManager() {
        // The card passes itself as the manager's action listener. Each call made while no
        // external listener is set creates a new manager and replaces the previous one.
        if (relationshipActionListener == null) {
            relationshipViewManager =
                RelationshipViewManager(
                    context,
                    relationshipModel.isCurrentUserPremium,
                    relationshipViewModel,
                    getGender(),
                    this
                )

            // An ACCEPT dispatch is reported to the app rating launcher; other actions are not
            // reported here.
            relationshipViewManager.setActionDispatchListener {
                when (it) {
                    ACTIONS.ACCEPT ->
                        appRatingLauncher.onEvent(AppRatingEvent.Accept)
                    else -> Unit
                }

            }
            binding.layoutRelationshipActions.setupWithManager(relationshipViewManager)
        }
    }

    private fun injectDependencies() {
        if (!isInEditMode) {
            DependencyGraph.component().inject(this)
        }
    }

    private fun inflateBinding() {
        // Passing true attaches the inflated layout as a child of this card.
        binding = SimilarProfileSingleCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun loadRelationship(profileId: String) {
        // The fetch is deferred to the view's message queue, and eventJourney is read when it
        // runs, so bindEventJourney must have been called by then.
        binding.layoutRelationshipActions.post {
            relationshipViewModel.getRelationship(
                profileId,
                MetaKey(eventJourney)
            )
        }
    }

    /**
     * The manager is prepared first so that it can exist before initEventJourney is called on it
     * below.
     */
    fun bindEventJourney(eventJourney: EventJourney) {
        prepareRelationship()
        viewModel.initEventJourney(eventJourney)
        this.eventJourney = eventJourney
        if (this::relationshipViewManager.isInitialized)
            relationshipViewManager.initEventJourney(eventJourney)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removeObserver calls in
        // onDetachedFromWindow keep the view model from holding this card.
        viewModel.cardStateLiveData().observeForever(cardStateObserver)
        viewModel.actionStateLiveData().observeForever(actionStateObserver)
        startRelationshipViewManager()
        loadRelationship(currentProfileId)
    }

    override fun onDetachedFromWindow() {
        viewModel.cardStateLiveData().removeObserver(cardStateObserver)
        viewModel.actionStateLiveData().removeObserver(actionStateObserver)

        // If stop throws, including when the manager was never built, the finally block still runs
        // super.onDetachedFromWindow.
        try {
            relationshipViewManager.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDetachedFromWindow()
        }
    }

    /**
     * Returns true only when a forward listener is set and it reports the state as handled.
     */
    override fun onActionStateReceived(state: ActionState): Boolean =
        profileCardActionListener?.onActionStateReceived(state) == true

    fun setAnimationListener(function: () -> Unit) {
        animationListener = function
    }

    fun setStartAnimationListener(function: () -> Unit) {
        startAnimationListener = function
    }

    fun setEndAnimationListener(function: () -> Unit) {
        endAnimationListener = function
    }

    fun setProfile(profileId: String) {
        // Stored before loading so that a later attach can request the relationship for this id.
        this.currentProfileId = profileId
        viewModel.loadProfile(profileId)
    }
}
