/*
 * Shows one similar-profile summary card together with its relationship controls. Construction
 * inflates the layout and injects dependencies; the host then calls bindEventJourney and
 * setProfile, both before the view is attached, because attachment reads the profile id and the
 * posted relationship request reads the journey. While attached, the card observes the
 * CardViewModel's state and action LiveData: profile states fill the binding and any action state
 * reloads the card. A RelationshipViewManager is created only when no external relationship
 * listener is set, and it is started on attach and stopped on detach.
 */
package com.zalvara.android.feature.similar_profile.presentation.card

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
import cardstate.CardState
import cardstate.ProfileState
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.MetaKey
import com.zalvara.android.ui.app_rating.AppRatingEvent
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.utils.ZalvaraUtils
import databinding.SimilarProfileSingleCardBinding
import di.DependencyGraph
import image.loadWithGenderPlaceholder
import javax.inject.Inject
import journey.EventJourney
import relationship.RelationshipViewManager
import relationship.RelationshipViewModel
import viewmodel.CardViewModel

class SimilarProfileSingleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ActionListener<ActionState> {

    @Inject
    lateinit var viewModel: CardViewModel

    @Inject
    lateinit var relationshipViewModel: RelationshipViewModel

    @Inject
    lateinit var preferenceHelper: IPreferenceHelper

    lateinit var relationshipViewManager: RelationshipViewManager
    lateinit var binding: SimilarProfileSingleCardBinding

    /**
     * The observers are kept as fields so that the same instances passed to observeForever can be
     * removed again in onDetachedFromWindow.
     */
    private val stateObserver = Observer<CardState> { onStateChanged(it) }
    private val actionObserver = Observer<ActionState> { onProfileCardAction(it) }

    /**
     * Holds the most recent state delivered by the view model, including null.
     */
    private var lastState: CardState? = null

    var profileCardActionListener: ActionListener<ActionState>? = null

    var relationshipActionListener: ActionListener<Resource<ActionResponse>>? = null

    /**
     * Must be set through setProfile before the view is attached, otherwise onAttachedToWindow
     * throws when it reads this lateinit field.
     */
    private lateinit var currentProfileId: String

    var currentAnimationScene: Scene? = null

    @Inject
    lateinit var appRatingLauncher: AppRatingLauncher
    internal lateinit var eventJourney: EventJourney

    init {
        inflateBinding()
        injectDependencies()
    }

    private fun setupRelationship() {
        initRelationshipViewManager()
    }

    /**
     * This is the signed-in member's gender from preferences, not the shown profile's. The match
     * against MALE ignores case, and any other value, including an empty one, maps to FEMALE.
     */
    private val gender: GenderEnum get() = if (preferenceHelper.memberInfo.gender.lowercase() == GenderEnum.MALE.toString().lowercase()) GenderEnum.MALE else GenderEnum.FEMALE

    private lateinit var startAnimationListener: () -> Unit
    private lateinit var endAnimationListener: () -> Unit
    private lateinit var initialAnimationListener: () -> Unit

    fun setStartAnimationListener(function: () -> Unit) {
        startAnimationListener = function
    }

    fun setEndAnimationListener(function: () -> Unit) {
        endAnimationListener = function
    }

    fun setInitialAnimationListener(function: () -> Unit) {
        initialAnimationListener = function
    }

    private fun startRelationshipManager() {
        if (::relationshipViewManager.isInitialized)
            relationshipViewManager.start()
    }

    private fun bindProfile(state: ProfileState) {
        binding.imgProfile.loadWithGenderPlaceholder(
            state.profile.photoDetails.displayPicture?.smallImage,
            gender = GenderEnum.getEnum(state.profile.basic.gender)
        )

        binding.displayName = state.profile.basic.displayName
        binding.gender = GenderEnum.getEnum(state.profile.basic.gender)

        // Null or empty values become "", so the concatenation below never yields "null". For
        // example, age "28" with no height gives "28", and both present gives "28, 5'4\"".
        val age = if (!state.profile.briefInfo.age.isNullOrEmpty()) state.profile.briefInfo.age else ""
        val height = if (!state.profile.briefInfo.height.isNullOrEmpty()) state.profile.briefInfo.height else ""
        // Parts are joined with a comma only when both have visible text
        binding.ageHeightView.text =
            if (!age.isNullOrBlank() && !height.isNullOrBlank()) "$age, $height" else age + height

        val motherTongue =
            if (!state.profile.briefInfo.motherTongue.isNullOrEmpty()) state.profile.briefInfo.motherTongue else ""
        val religion = if (!state.profile.briefInfo.religion.isNullOrEmpty()) state.profile.briefInfo.religion else ""
        binding.motherTongueReligionView.text =
            if (!motherTongue.isNullOrBlank() && !religion.isNullOrBlank()) "$motherTongue, $religion" else motherTongue + religion

        // A just-joined profile always shows the just-joined tag, and the membership tag logic
        // runs only when that flag is false.
        when {
            state.profile.relationshipActions.just_joined -> {
                binding.membershipTagView.setImageResource(R.drawable.ic_just_joined_svg)
                binding.membershipTagView.visibility = View.VISIBLE
            }
            else -> ZalvaraUtils.setMemberShipTagForSimilarProfiles(
                state.profile.toMiniData(),
                binding.membershipTagView
            )
        }
        binding.professionView.text = state.profile.briefInfo.profession
        binding.locationView.text = state.profile.briefInfo.location

        updateVisibility()
    }

    /**
     * Each icon is shown only when its own line and the paired line both have non-blank text. For
     * example, a location without a mother tongue or religion hides the location icon.
     */
    private fun updateVisibility() {
        binding.locationIcon.visibility =
            if (binding.locationView.text.isNullOrBlank() || binding.motherTongueReligionView.text.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.professionIcon.visibility =
            if (binding.professionView.text.isNullOrBlank() || binding.ageHeightView.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun handleState(state: CardState) {
        when (state) {
            is ProfileState -> bindProfile(state)
        }
    }

    /**
     * Any non-null action state reloads the card data through refresh, whatever the action was.
     */
    private fun onProfileCardAction(state: ActionState?) {
        state?.run {
            viewModel.refresh()
        }
    }

    private fun onStateChanged(state: CardState?) {
        state?.run { handleState(state) }
        lastState = state
    }

    // The card manages relationship actions itself only when no external listener handles them
    private fun initRelationshipViewManager() {
        // The relationship listener must therefore be assigned before bindEventJourney runs, since
        // this check happens only then.
        if (relationshipActionListener == null) {
            relationshipViewManager =
                RelationshipViewManager(context, relationshipViewModel, gender, this).apply {
                    setActionDispatchListener { action ->
                        if (action == ACTIONS.ACCEPT)
                            // Accepting a request also triggers the app-rating prompt.
                            appRatingLauncher.launch(AppRatingEvent.Accept)
                    }
                }

            binding.relationshipView.setupWithManager(relationshipViewManager)
        }
    }

    private fun injectDependencies() {
        // Injection is skipped in the layout editor, so the injected fields stay uninitialized
        // there.
        if (!isInEditMode) {
            DependencyGraph.get().inject(this)
        }
    }

    private fun inflateBinding() {
        binding = SimilarProfileSingleCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun fetchRelationship(profileId: String) {
        // Posting defers the request until the view's message queue runs, by which time
        // eventJourney must already be set.
        binding.relationshipView.post {
            relationshipViewModel.getRelationship(profileId, MetaKey(eventJourney))
        }
    }

    /**
     * The manager is built first so that it exists when the journey is passed to it below. Calling
     * this again builds a new manager.
     */
    fun bindEventJourney(eventJourney: EventJourney) {
        setupRelationship()
        viewModel.bind(eventJourney)
        this.eventJourney = eventJourney
        if (::relationshipViewManager.isInitialized)
            relationshipViewManager.initEventJourney(eventJourney)
    }

    fun setProfile(profileId: String) {
        this.currentProfileId = profileId
        viewModel.loadProfile(profileId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is used because the view has no lifecycle owner, so these observers stay
        // active until onDetachedFromWindow removes them.
        viewModel.state.observeForever(stateObserver)
        viewModel.actionState.observeForever(actionObserver)
        startRelationshipManager()
        fetchRelationship(currentProfileId)
    }

    override fun onDetachedFromWindow() {
        viewModel.state.removeObserver(stateObserver)
        viewModel.actionState.removeObserver(actionObserver)
        // The catch also covers the case where no manager was ever created, and finally makes sure
        // the superclass detach still runs.
        try {
            relationshipViewManager.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDetachedFromWindow()
        }
    }

    override fun onActionStateReceived(state: ActionState): Boolean {
        // Returns false when no card action listener is set.
        return profileCardActionListener?.onActionStateReceived(state) ?: false
    }
}
