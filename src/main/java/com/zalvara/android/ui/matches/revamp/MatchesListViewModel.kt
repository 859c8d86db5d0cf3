/*
 * Turns the profile-id stream from MatchesListLogic into the adapter list and one MatchesListState
 * channel for the matches screen. The lazy MediatorLiveData displayableItemsLiveData observes the
 * logic's profile list, the profile menu, menu-option results, its-a-match events and the loaded
 * locality, and maps each emission into items or state. User actions enter through the contract
 * methods. Menu options go into profileOptionHolderLiveData and accepted actions go into
 * searchTermLiveData, and their results return through switchMap LiveData that the mediator
 * observes. init must run before list data arrives and setProfileId before menu actions, because
 * both set lateinit fields.
 */
package com.zalvara.android.ui.matches.revamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import sorting.SortComparator
import loading.ProfileLoadChecker

import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.network.models.Education
import com.zalvara.android.data.network.models.profile.Profession
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.profile.menu.IProfileOption
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.repo.profile.data.PaginatedList
import com.zalvara.android.ui.app_rating.AppRatingEvent
import com.zalvara.android.ui.complete_your_profile.model.NoEducationDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.Profile
import com.zalvara.android.ui.matches.revamp.data.ErrorState
import com.zalvara.android.ui.matches.revamp.data.LoadingState
import com.zalvara.android.ui.matches.revamp.data.MatchesListState
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.matches.revamp.data.ShowFreeItsAMatch
import com.zalvara.android.ui.matches.revamp.data.ShowMyMatchesNudgeState
import com.zalvara.android.ui.matches.revamp.data.ShowSwitcherTooltip
import com.zalvara.android.ui.matches.revamp.data.SuccessState
import com.zalvara.android.ui.matches.revamp.data.ShowSimilarProfileView
import com.zalvara.android.ui.matches.revamp.data.ShowSimilarProfileViewWithCustomPositionCard
import com.zalvara.android.ui.matches.revamp.data.SimilarProfileNotAvailable
import com.zalvara.android.ui.matches.revamp.data.MatchesRedirectMatchesData
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.AppCoroutineDispatchers
import com.zalvara.android.utils.snow_plow.SnowPlowCall

import profilerepo.ProfileRepo
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

import itsamatch.ItsAMatchEvent
import itsamatch.ItsAMatchUseCase
import adapter.AdapterItem
import logic.MatchesListLogic
import broadcast.GlobalBroadcast
import actionmessages.ProfileActionMessages
import nearme.NearMeExperimentCase
import journey.EventJourney
import swipe.SwipeParadigmCase
import cards.ProfileCardItem
import demo.DemoUsecases
import apprating.AppRatingLauncher
import gating.RvGatingCarouselBannerHelper
import livedata.distinct

/**
 * Every dependency is passed in except similarProfilesStore, which defaults to a new store owned
 * by this ViewModel when none is given.
 */
class MatchesListViewModel constructor(
    private val logic: MatchesListLogic,
    private val checker: ProfileLoadChecker,
    private val itsAMatchUseCase: ItsAMatchUseCase,
    private val profileOptionsUseCase: IProfileOption.UseCase,
    private val profileActionMessages: ProfileActionMessages,
    private val appRatingLauncher: AppRatingLauncher,
    private val prefs: IPreferenceHelper,
    private val profileRepo: ProfileRepo,
    private val rvGatingCarouselBannerHelper: RvGatingCarouselBannerHelper,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val globalBroadcast: GlobalBroadcast,
    private val demoUsecases: DemoUsecases,
    private val myMatchesSwipeParadigmCase: SwipeParadigmCase,
    val nearMeExperimentCase: NearMeExperimentCase,
    private val similarProfilesStore: similarprofilecards.SimilarProfilesStore = similarprofilecards.SimilarProfilesStore()
) : ViewModel(), MatchesListContract {

    val TAG = "MatchesListViewModel"
    /**
     * Set only by setProfileId and read by onActionClick; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileId: String
    /**
     * Set only by init; read by handleProfileListData and by the tooltip check.
     */
    lateinit var profileType: ProfileTypeConstants
    lateinit var eventJourney: EventJourney
    /**
     * Every write uses postValue so that background coroutines can update it; clearState posts
     * null, so observers must accept a null state.
     */
    private val matchesListState = MutableLiveData<MatchesListState>()

    //Its a mapping of card ids to events that are needed to be tracked when user submits data from added details card to complete our profile.
    private var cardSubmitActions: MutableMap<String, String> = mutableMapOf()
    /**
     * submitList posts ShowMyMatchesNudgeState once a submitted list holds at least this many
     * ProfileId items.
     */
    private val nudgeThreshold = 2

    init {
        // conflate keeps only the latest broadcast event while refreshMatches is still running, so
        // a burst of events collapses into fewer refreshes; the collector stops when
        // viewModelScope is cancelled.
        viewModelScope.launch(appCoroutineDispatchers.diskIO) {
            globalBroadcast.events().conflate().collect {
                refreshMatches()
            }
        }
        demoUsecases.initialize()
    }

    /**
     * Runs only when displayableItemsLiveData is first built; before that, getCardSubmitAction
     * returns null for every key and trackCardSubmit tracks nothing.
     */
    private fun initCardSubmitActions() {
        cardSubmitActions["profile_education_details"] = "college_card_submit"
        cardSubmitActions["profile_employer_details"] = "employer_card_submit"
        cardSubmitActions["profile_employment_details"] = "employment_card_submit"
    }

    /**
     * Returned by getActionMessage; it receives the profileActionMessages text for each successful
     * action result and each successful menu option.
     */
    val messageData by lazy {
        MutableLiveData<String>()
    }

    val profileOptionPairLiveData by lazy {
        MutableLiveData<Pair<String, Boolean>>()
    }

    /**
     * Shared by onActionResult and the menu-option source of the mediator, so both kinds of
     * success show a message in the same way.
     */
    private fun postActionMessage(result: Any?) {
        val message = profileActionMessages.getMessage(result)
        messageData.postValue(message)
    }

    /**
     * Only an ActionResponse with ACTIONS.ACCEPT passes; posting its profileId restarts the
     * itsAMatchLiveData switchMap for that profile, and every other response is ignored.
     */
    private fun handleActionResponse(response: Any?) {
        if (response is ActionResponse && response.actions == ACTIONS.ACCEPT) {
            searchTermLiveData.postValue(response.profileId)

        }
    }

    /**
     * The tooltip is posted only when the swipe paradigm is on for the current profileType and
     * demoUsecases says it is due; it is marked shown straight after posting.
     */
    private fun showSwitcherTooltipIfNeeded() {
        if (myMatchesSwipeParadigmCase.isEnabled(profileType) && demoUsecases.shouldShowSwitcherTooltip()){
            matchesListState.postValue(ShowSwitcherTooltip)
            demoUsecases.onSwitcherTooltipShown()
        }
    }

    /**
     * Reads profileType for every status, including through showSwitcherTooltipIfNeeded.
     * init must run before the first list emission, or the lateinit access throws.
     */
    private fun handleProfileListData(result: Resource<PaginatedList<String>>) {


        // A null resource, null page or null list gives an empty list; for example, data ["a","b"]
        // becomes [ProfileId("a"), ProfileId("b")].
        var models =
            result.data?.data?.map {
                ProfileId(it)
            }.orEmpty()

        when (result.status) {
            Status.LOADING -> {
                // If cached ids exist during loading, they are sorted and shown with no
                // LoadingState; with none, LoadingState() is posted and an empty list is shown.
                if (models.isNotEmpty())
                    models = models.sortedWith(SortComparator)
                else
                    matchesListState.postValue(LoadingState())
                displayableItemsLiveData.postValue(models)
            }
            // Items already loaded stay visible on failure; ErrorState is posted only when the
            // error message is not blank.
            Status.ERROR, Status.UNSUCCESSFUL -> {
                displayableItemsLiveData.postValue(models)

                val errorData = result.errorModel?.takeIf {
                    !it.message.isNullOrBlank()
                }?.also {
                    matchesListState.postValue(ErrorState(it.header, it.message!!))
                }
                // errorData is null when there is no errorModel or its message is blank (for
                // example "  "), and then LoadingState(false) is posted instead.
                errorData ?: matchesListState.postValue(LoadingState(false))
            }
            Status.SUCCESS -> {

                // Banners are added inside a launched coroutine, so the SuccessState below is not
                // held back until the banner list is posted.
                if (checker.isGatingEnabled()) {
                    viewModelScope.launch {
                        // The redirect card is added only to a non-empty list with the near-me
                        // experiment on; 3 ids give 4 items, the last being
                        // MatchesRedirectMatchesData(false), and an empty list stays empty.
                        val items = if (models.isNotEmpty() && nearMeExperimentCase.isEnabled(profileType)) {
                            models + listOf(MatchesRedirectMatchesData(false))
                        } else
                            models

                        displayableItemsLiveData.postValue(
                            rvGatingCarouselBannerHelper.addBanners(
                                items,
                                profileType
                            )
                        )
                    }

                } else {
                    // Unlike the LOADING branch, this list is posted in the order received,
                    // without sorting.
                    displayableItemsLiveData.postValue(models)
                }

                // Holds logic.isRefine() as read at the moment this success is handled.
                matchesListState.postValue(SuccessState(logic.isRefine()))
            }
            else -> {}
        }
        // Runs after every status, not only SUCCESS. demoUsecases decides whether the tooltip was
        // already shown.
        showSwitcherTooltipIfNeeded()
    }

    override fun loadMatches() {
        logic.updateWithLatestData()
    }

    override fun refreshMatches() {
        logic.refresh()
    }

    override fun getActionMessage(): LiveData<String> {
        return messageData
    }

    /**
     * Builds a Profile with only the section matching the card type. The cast must match the type
     * string, or it throws ClassCastException. An unknown type sends Profile(null, null). Text
     * fields are trimmed, but industry is sent as it is.
     */
    override fun updateProfileData(item: ProfileCardItem): LiveData<Resource<Profile>> {
        val profile = Profile(null, null)
        when (item.type) {
            "profile_employer_details" -> {
                val employer = Profession()
                employer.employer = (item as NoEmployerDetailsCardData).employer?.trim()
                profile.profession = employer
            }
            "profile_education_details" -> {
                val education = Education()
                education.college1 = (item as NoEducationDetailsCardData).collegeName?.trim()
                profile.education = education
            }
            "profile_employment_details" -> {
                val profession = Profession()
                (item as NoEmploymentDetailsCardData).apply {
                    profession.workingWith = working_with?.trim()
                    profession.occupation = occupation?.trim()
                    profession.industry = industry
                }
                profile.profession = profession
            }
        }
        return profileRepo.updateProfileData(profile, item.type)
    }

    override fun getMatchesListState(): MutableLiveData<MatchesListState> {
        return matchesListState
    }

    /**
     * Loading is ignored here. A failure with a blank or missing message posts nothing, unlike the
     * list handler, which falls back to LoadingState(false).
     */
    override fun onActionResult(state: Resource<*>) {
        when (state.status) {
            Status.LOADING -> {
            }
            Status.ERROR, Status.UNSUCCESSFUL -> {
                state.errorModel?.let {
                    if (!it.message.isNullOrBlank()) {
                        matchesListState.postValue(ErrorState(it.header, it.message!!))
                    }
                }
            }

            Status.SUCCESS -> {
                postActionMessage(state.data)
                // For an ACCEPT, the profile id goes to searchTermLiveData, which drives
                // itsAMatchLiveData. A free match is then shown through ShowFreeItsAMatch.
                handleActionResponse(state.data)
                // Only CONNECT and ACCEPT raise an app-rating event; other actions only get the
                // message and the its-a-match check above.
                if (state.data is ActionResponse) {
                    val data = state.data as ActionResponse
                    if (data.actions == ACTIONS.CONNECT) {
                        appRatingLauncher.onEvent(AppRatingEvent.Connect)
                    }

                    if (data.actions == ACTIONS.ACCEPT) {
                        appRatingLauncher.onEvent(AppRatingEvent.Accept)

                    }
                }
            }
            else -> {}
        }
    }

    override fun getLoadedLocality(): LiveData<Pair<String, Boolean>> {
        return profileOptionPairLiveData
    }

    override fun onActionClick(
        actionType: String,
        extraParams: MutableMap<String, String>?,
        resetProfile: Boolean,
        viewText: String
    ) {
        // Only these six action strings are handled, and any other string is ignored. Posting to
        // the holder runs onProfileMenuOptionClick through profileOptionResultLiveData, but only
        // while displayableItemsLiveData has an observer, since that switchMap is one of its
        // sources.
        when (actionType) {
            "dont_show_again",
            "shortlist",
            "un_shortlist",
            "report",
            "unblock",
            "block" -> {
                // Uses the lateinit profileId set by setProfileId and the eventJourney set by
                // init. Both must have been called before any of these actions, or this
                // throws.
                profileOptionHolderLiveData.postValue(
                    IProfileOption.UseCase.ProfileOptionDataHolder(
                        profileId,
                        actionType,
                        extraParams,
                        eventJourney
                    )
                )
            }
            else -> {

            }
        }
    }

    override fun trackProfileCompletion(eventType: String, listingType: String) {
        SnowPlowCall.snowPlowTrackProfileCompletion(eventType, prefs, listingType)
    }

    override fun dismissNudge() {
        logic.triggerNudgeDismiss()
    }

    /**
     * For example, type "profile_education_details" maps to "college_card_submit" and is tracked
     * with listing type "matches"; unmapped types are not tracked.
     */
    override fun trackCardSubmit(item: ProfileCardItem) {
        getCardSubmitAction(item.type)?.let {
            trackProfileCompletion(it, "matches")
        }
    }

    override fun clearState() {
        matchesListState.postValue(null)

    }

    /**
     * The visible position is recorded first, so canLoadMore decides using the newest position.
     */
    override fun onPositionReached(position: Int) {
        checker.onPositionVisible(position)

        if (checker.canLoadMore()) {
            // Mark the next page as loading before requesting it
            checker.onLoadMoreStarted()
            logic.loadMoreProfilesOfType()
        }
    }

    /**
     * Counting stops at the threshold. For example, [banner, ProfileId, ProfileId, ProfileId]
     * reaches 2 at the third item and posts the nudge. Nothing here remembers earlier posts, so
     * each qualifying submission posts it again.
     */
    override fun submitList(displayableItems: List<AdapterItem>) {
        viewModelScope.launch {
            var profileCount = 0
            for (item in displayableItems) {
                if (item is ProfileId) {
                    profileCount++
                }
                if (profileCount >= nudgeThreshold) {
                    break
                }
            }
            if (profileCount >= nudgeThreshold) {
                matchesListState.postValue(ShowMyMatchesNudgeState)
            }
        }
    }

    /**
     * The field is set before the id is posted, so menu actions can use it; posting the id makes
     * profileMenuLiveData fetch that profile's menu.
     */
    override fun setProfileId(profileId: String) {
        this.profileId = profileId
        profileIdLiveData.postValue(profileId)
    }

    override fun updateLocation(
        isCurrentLocation: String,
        latitude: String,
        longitude: String,
        selectedPlaceText: String
    ) {
        logic.refresh(isCurrentLocation, latitude, longitude, selectedPlaceText)
    }

    override fun deleteOldProfile() {
        logic.deleteOldProfile()
    }

    override fun isLoading(): LiveData<Boolean> {
        return logic.getMostPreferredToggleState()
    }


    override fun fetchWithLocation(isCurrentLocation: String, latitude: String, longitude: String) {
        logic.updateWithLocationLatestData(isCurrentLocation, latitude, longitude)
    }

    override fun init(
        profileType: ProfileTypeConstants,
        eventJourney: EventJourney
    ) {
        this.profileType = profileType
        this.eventJourney = eventJourney
        logic.init(profileType)
    }

    /**
     * The logic is told the list is gone before the ViewModel's own cleanup, which cancels
     * viewModelScope.
     */
    override fun onCleared() {
        logic.onListGone()
        super.onCleared()
    }

    /**
     * [displayableItemsLiveData]
     * combines the profile list with the other
     * sources it observes.
     */
    val displayableItemsLiveData by lazy {
        // A MediatorLiveData drives its sources only while it has an active observer, so the menu,
        // option-result and its-a-match switchMaps do no work unless this list, or matchesList, is
        // observed.
        MediatorLiveData<List<AdapterItem>>().apply {
            initCardSubmitActions()
            addSource(logic.profileIdsForSpecifiedType) {
                it?.apply {
                    "$profileType subscribeToList: Changed ${status}   ${data?.data} "
                    // The checker sees every resource, including loading and failed ones, before
                    // that resource is turned into items.
                    checker.onProfilesChanged(this)
                    handleProfileListData(this)
                }
            }

            // Added only so that the profileMenuLiveData switchMap stays active and getProfileMenu
            // runs for each new profileId.
            addSource(profileMenuLiveData) {
                //Do nothing. Just want to listen for updates.
            }

            // Errors are handled as in onActionResult, but success here only posts a message and
            // raises no its-a-match or app-rating event.
            addSource(profileOptionResultLiveData) {
                when (it?.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR, Status.UNSUCCESSFUL -> {
                        it.errorModel?.let { errorData ->
                            if (!errorData.message.isNullOrBlank()) {
                                matchesListState.postValue(ErrorState(errorData.header, errorData.message!!))
                            }
                        }
                    }
                    Status.SUCCESS -> {
                        postActionMessage(it.data)
                    }
                    else -> {}
                }
            }

            // Only ItsAMatchEvent.Free produces a state; any other event kind is dropped here.
            addSource(itsAMatchLiveData) {
                if (it is ItsAMatchEvent.Free) {
                    matchesListState.postValue(ShowFreeItsAMatch(it.data))
                }
            }

            // The locality is passed into profileOptionPairLiveData, which feeds getLoadedLocality
            // and searchHints, so hints update only while this mediator is observed.
            addSource(logic.loadedLocality) {
                profileOptionPairLiveData.postValue(it)
            }

        }
    }

    /**
     * Each new search term replaces the previous getItsAMatch source, so only the latest accepted
     * profile is followed.
     */
    val itsAMatchLiveData by lazy {
        searchTermLiveData.switchMap {
            itsAMatchUseCase.getItsAMatch(it)
        }
    }

    val searchTermLiveData by lazy {
        MutableLiveData<String>()
    }

    val profileIdLiveData by lazy {
        MutableLiveData<String>()
    }

    /**
     * Restarted for each id posted by setProfileId, so only the latest profile's menu is observed.
     */
    private val profileMenuLiveData by lazy {
        profileIdLiveData.switchMap {
            profileOptionsUseCase.getProfileMenu(it)
        }
    }

    private val profileOptionHolderLiveData by lazy {
        MutableLiveData<IProfileOption.UseCase.ProfileOptionDataHolder>()
    }

    private val profileOptionResultLiveData by lazy {
        profileOptionHolderLiveData.switchMap {
            profileOptionsUseCase.onProfileMenuOptionClick(it)
        }
    }

    /**
     * distinct() is called on each access of this getter instead of once in a stored field.
     */
    override val matchesList
        get() = displayableItemsLiveData.distinct()

    override fun refine() {
        logic.refine()
    }

    override fun removeRefine() {
        logic.removeRefine()
    }

    /**
     * Each emitted id list becomes a list of carousel items; for example, ["x","y"] gives two
     * PremiumCarouselItem values wrapping ProfileId("x") and ProfileId("y").
     */
    val premiumCarouselLiveData by lazy {
        logic.getPremiumCarouselData().map {
            it.map {
                PremiumCarouselItem(ProfileId(it))
            }
        }
    }

    override val matchesCards
        get() = premiumCarouselLiveData.distinct()

    /**
     * Returns null for unmapped keys, and for every key until displayableItemsLiveData has been
     * built.
     */
    fun getCardSubmitAction(key: String) = cardSubmitActions[key]

    /**
     * Each (text, flag) pair from the loaded locality becomes SearchHint(text, flag).
     */
    private val searchHints by lazy { getLoadedLocality().map { com.zalvara.android.ui.matches.revamp.nearme.SearchHint(it.first, it.second) } }

    override fun getSearchHint(): LiveData<com.zalvara.android.ui.matches.revamp.nearme.SearchHint> = searchHints

    /**
     * Every result first goes through onActionResult; only a successful CONNECT then loads similar
     * profiles for the profile acted on, without notifying the user.
     */
    override fun onSimilarProfileAction(resource: Resource<ActionResponse>, customPosition: Boolean) {
        onActionResult(resource)
        val data = resource.data
        if (resource.status == Status.SUCCESS && data?.actions == ACTIONS.CONNECT) loadSimilarProfiles(ProfileId(data.profileId), false, customPosition)
    }

    /**
     * An empty result posts SimilarProfileNotAvailable and stops. Otherwise the card is stored
     * before the show state is posted, so whatever reacts to that state can find it in
     * similarProfilesStore under the same profileId.
     */
    override fun loadSimilarProfiles(profileId: ProfileId, notifyUser: Boolean, customPosition: Boolean) {
        viewModelScope.launch {
            val ids = profileRepo.similarProfiles(profileId.id)
            if (ids.isEmpty()) return@launch matchesListState.postValue(SimilarProfileNotAvailable(profileId, notifyUser))
            similarProfilesStore.put(profileId, similarprofilecards.SimilarProfilesCard(ids))
            matchesListState.postValue(if (customPosition) ShowSimilarProfileViewWithCustomPositionCard(profileId) else ShowSimilarProfileView(profileId))
        }
    }

    /**
     * Goes through onActionClick with no extra params, so only the six menu actions do anything,
     * and setProfileId and init must already have run.
     */
    override fun performAction(actionType: String) {
        onActionClick(actionType, null, false,"")
    }
}
