/*
 * Drives a swipeable stack of matched profiles. Screen actions are dispatched into coroutines,
 * swipes are turned into predictions, and the resulting pending swipes go through the undo use
 * case. Screen updates leave through two streams from the base class: one-off events, and signals
 * such as turning undo on or off. OnStart must come first, because it stores the profile type and
 * the event journey, initialises the pager, and starts collectors for undo events, the profile id
 * list and the preferred-toggle state. When an undo event confirms a positive swipe, a connect is
 * sent and a fresh relationship view model carries the action; any error responses it produces
 * come back as error events.
 */
package app.matches.swipecontainer

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.network.models.ViewContactSOA.Status as ViewContactSoaStatus
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel.ISwipeMatchesContainerAction
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel.ISwipeMatchesContainerAction.Actions
import com.zalvara.android.feature.matches_stack.presentation.undo_feature.PendingAction
import com.zalvara.android.feature.matches_stack.usecase.matches_swipe_paradigm_view_tracking.Events
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Intention
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Prediction
import com.zalvara.android.model.profile.menu.IProfileOption
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.MetaKey
import com.zalvara.android.repo.profile.data.PaginatedList
import com.zalvara.android.tracking.TrackableEvent
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import app.profile.state.ProfileStateManager
import undo.PendingSwipe
import undo.UndoEvent
import undo.UndoUsecase
import connect.ConnectRepo
import viewtracking.ViewTracking
import viewtracking.ViewTrackingEvent
import demo.DemoUsecase
import predictor.PredictionRequest
import predictor.SwipePredictor
import paging.PagingRepository
import base.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import swipepager.SwipePager
import journey.EventJourney
import tracking.TrackerManager
import app.relationship.RelationshipViewModel
import kotlin.jvm.internal.Ref

class SwipeMatchesContainerViewModel(
    val pageRepo: PagingRepository,
    private val pager: SwipePager,
    val undoUsecase: UndoUsecase,
    val connectRepo: ConnectRepo,
    private val swipePredictor: SwipePredictor,
    val profileDetailRepo: ProfileStateManager,
    val relationshipViewModelProvider: SwipeListenerFactory,
    val profileOptionUsecase: IProfileOption.UseCase,
    private val trackerManager: TrackerManager,
    private val viewTracking: ViewTracking,
    val demoUsecase: DemoUsecase
) : BaseViewModel<SwipeContainerSignal, SwipeContainerEvent>(), ISwipeMatchesContainerAction {

    private val logTag = "SwipeMatchesContainerVi"
    /**
     * Null until OnStart. While it is null, the refine indicator, retry and page loading all
     * return early.
     */
    var profileTypeConstants: ProfileTypeConstants? = null
    /**
     * Set by OnStart, or from the journey factory. Every tracking call and every positive action
     * reads it, so reaching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var eventJourney: EventJourney
    /**
     * Null until setEventJourneyFactory is called; invokeWithFlag reads it.
     */
    private var eventJourneyFactory: (() -> EventJourney)? = null

    fun setEventJourneyFactory(factory: () -> EventJourney) {
        eventJourneyFactory = factory
    }

    /**
     * Each read wraps the pager's LiveData in a new flow, so every collector gets its own
     * subscription.
     */
    val profileIdsFlow: Flow<Resource<PaginatedList<String>>>
        get() = pager.profileIdsForSpecifiedType.asFlow()

    /**
     * Holds the pending delayed view-tracking coroutine, so that a newer scroll can cancel it.
     */
    private var scrollJob: Job? = null

    /**
     * When this yields null, the swipe handlers return without emitting anything.
     */
    private suspend fun loadProfile(profileId: ProfileId): Profile? {
        return profileDetailRepo.fetchProfile(profileId.id)
    }

    private suspend fun loadProfileRemote(profileId: ProfileId): Profile? {
        return profileDetailRepo.fetchProfileDetails(profileId.id)
    }

    /**
     * Collects the responses of the latest relationship view model. On each confirmed positive
     * swipe the old collector is cancelled and this one is replaced.
     */
    private var profileCollectJob: Job? = null

    /** The collectors started by the last OnStart; a view made again starts them anew. */
    private val startJobs = mutableListOf<Job>()

    /**
     * The connect repo is cleared and the pager's refine is removed before the base class clears
     * itself.
     */
    override fun onCleared() {
        connectRepo.clear()
        pager.removeRefine()
        super.onCleared()
    }

    /**
     * Each action gets its own coroutine in viewModelScope. Handlers that suspend, such as the
     * swipes loading a profile, may therefore finish after actions dispatched later. All of them
     * stop when the view model is cleared.
     */
    override fun dispatchAction(action: Actions) {
        viewModelScope.launch {
            when (action) {
                is Actions.OnStart -> {
                    onStart(action)
                }
                is Actions.ProfileViewed -> {
                    trackProfileView(action)
                }
                is Actions.ExternallyPerformedAction -> {
                    handleExternallyPerformedEvents(action)
                }
                is Actions.PositiveSwipe -> {
                    handlePositiveSwipe(action)
                }
                is Actions.NegativeSwipe -> {
                    handleNegativeSwipe(action)
                }
                // Refresh only re-evaluates the filter indicator. It is also dispatched internally
                // after a limit-reached error and whenever the relationship listener fires.
                Actions.Refresh -> {
                    postRefineIndicatorState()
                }
                else -> handleAction(action)
            }
        }
    }

    /**
     * Acts only when the item is a ProfileId equal to the action's profile id. Undo is disabled
     * for every action type. Then Connect shows the ads banner and sends a connect, Blocked shows
     * the premium prompt, and any other type does nothing more.
     */
    private suspend fun handleExternallyPerformedEvents(action: Actions.ExternallyPerformedAction) {
        if (action.item is ProfileId && action.item == action.profileId) {
            signalFlow().emit(DisableUndo)
            when (action.type) {
                Actions.ExternallyPerformedAction.ActionType.Connect -> {
                    eventFlow().emit(ShowAdsBanner)
                    connectRepo.sendConnect(action.profileId)
                }
                Actions.ExternallyPerformedAction.ActionType.Blocked -> {
                    eventFlow().emit(ShowPremiumPrompt)
                }
                else -> {}
            }
        }
    }

    /**
     * Ignore, Connect, Accept and JustJoinUpgradeToConnect all queue a negative pending swipe.
     * UnHide instead rolls the card back to the start without the overlay and disables undo. Other
     * predictions do nothing. Items that are not a ProfileId, and profiles that fail to load, are
     * ignored.
     */
    private suspend fun handleNegativeSwipe(action: Actions.NegativeSwipe) {
        if (action.item !is ProfileId) return
        val profile = loadProfile(action.item) ?: return
        when (predictSwipeAction(profile, Intention.Negative)) {
            Prediction.Ignore,
            Prediction.Connect,
            Prediction.Accept,
            Prediction.JustJoinUpgradeToConnect ->
                enqueueNegativeAction(action.item)
            Prediction.UnHide -> {
                eventFlow().emit(RollBackToStartEvent(PendingSwipe(action.item, PendingAction.Negative), false))
                signalFlow().emit(DisableUndo)
            }

            else -> {}
        }
    }

    /**
     * Ignore hides the banner and queues a negative swipe. Connect and Accept queue a positive
     * one, and Accept also shows the empty state; all three enable undo. UnHide rolls back to the
     * start with undo off. JustJoinUpgradeToConnect goes to the upgrade path without queueing
     * anything.
     */
    private suspend fun handlePositiveSwipe(action: Actions.PositiveSwipe) {
        if (action.item !is ProfileId) return
        val profile = loadProfile(action.item) ?: return
        when (predictSwipeAction(profile, Intention.Positive)) {
            Prediction.Ignore -> {
                eventFlow().emit(HideBanner)
                signalFlow().emit(EnableUndo)
                enqueueNegativeAction(action.item)
            }
            Prediction.Connect -> {
                signalFlow().emit(EnableUndo)
                enqueuePositiveAction(action.item)
            }
            Prediction.Accept -> {
                eventFlow().emit(ShowEmptyState)
                signalFlow().emit(EnableUndo)
                enqueuePositiveAction(action.item)
            }
            Prediction.UnHide -> {
                eventFlow().emit(RollBackToStartEvent(PendingSwipe(action.item, PendingAction.Positive), false))
                signalFlow().emit(DisableUndo)
            }
            Prediction.JustJoinUpgradeToConnect -> {
                onJustJoinPositiveSwipeForFree(action.item)
            }

            else -> {}
        }
    }

    /**
     * Example: for the enum name REQUEST_CONNECT_LIMIT_EXCEEDED_FREE, only the shortcode
     * request_connect_limit_exceeded_free matches.
     */
    private fun isLimitReachedError(it: Resource.Error): Boolean {
        // Case-sensitive match against the enum name, lowercased the same on every device locale.
        return it.message_shortcode == ViewContactSoaStatus.MessageShortCodes.REQUEST_CONNECT_LIMIT_EXCEEDED_FREE.name.lowercase(Locale.ROOT)
    }

    /**
     * Tracks the attempt first. The upgrade prompt, the rollback without overlay and the undo
     * switch-off follow only when an icon for the profile is found. No pending swipe is queued on
     * this path.
     */
    private suspend fun onJustJoinPositiveSwipeForFree(item: ProfileId) {
        trackEvent(item.id, "new_match_connect_attempt")
        // An empty result or a null first entry returns before the rollback and DisableUndo below. The
        // emitted Unit is non-null, so a found profile carries on.
        profileDetailRepo.fetchProfilesByIds(listOf(item.id)).takeIf { it.isNotEmpty() }?.first()?.let { profileIcon ->
            eventFlow().emit(ShowJustJoinUpgradeToConnect(item, profileIcon))
        } ?: return
        eventFlow().emit(RollBackEvent(PendingSwipe(item, PendingAction.Positive), false))
        signalFlow().emit(DisableUndo)
    }

    /**
     * Only ERROR and UNSUCCESSFUL responses that carry an error model produce output; success and
     * other statuses are dropped. A limit-reached error gets the fixed header "Limits Reached" and
     * a Refresh. Any other error uses its own header, or an empty string when that header is null.
     */
    private suspend fun onRelationshipActionResponse(res: Resource<ActionResponse>) {
        when (res.status) {
            Status.ERROR, Status.UNSUCCESSFUL -> {
                res.errorModel?.let { err ->
                    val isLimitReached = isLimitReachedError(err)
                    eventFlow().emit(ErrorEvent(if (isLimitReached) "Limits Reached" else err.header?.toString().orEmpty(), err.message))
                    if (isLimitReached) {
                        // Goes back through dispatchAction, so the indicator refresh runs in its
                        // own coroutine rather than inline.
                        dispatchAction(Actions.Refresh)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the type and the journey before the collectors start, because the listing, undo and
     * tracking code reads them. Undo starts off for the new stack.
     */
    private suspend fun onStart(action: Actions.OnStart) {
        profileTypeConstants = action.profileTypeConstants
        eventJourney = action.eventJourney
        demoUsecase.reset()
        pager.init(action.profileTypeConstants)
        signalFlow().emit(DisableUndo)
        // The collectors of an earlier start end first, so each event is handled once.
        startJobs.forEach { it.cancel() }
        startJobs.clear()
        // Each subscribe adds its job to startJobs, so the next OnStart can cancel it.
        subscribeForUndoEvents()
        subscribeForListing()
        // Every change of the preferred toggle re-posts the filter indicator.
        startJobs += pager.mostPreferredToggleState.asFlow().onEach {
            postRefineIndicatorState()
        }.launchIn(viewModelScope)
    }

    /**
     * Emits nothing before OnStart. After that, it shows or hides the filter indicator from the
     * repo's enabled flag for the stored type.
     */
    private suspend fun postRefineIndicatorState() {
        val pTypeConstants = profileTypeConstants ?: return
        if (pageRepo.isTypeEnabled(pTypeConstants)) {
            signalFlow().emit(ShowFilterIndicator)
        } else {
            signalFlow().emit(HideFilterIndicator)
        }
    }

    private fun predictSwipeAction(profile: Profile, intention: Intention): Prediction {
        return swipePredictor.predict(PredictionRequest(profile, intention)).prediction
    }

    private suspend fun enqueueNegativeAction(item: ProfileId) {
        undoUsecase.enqueue(PendingSwipe(item, PendingAction.Negative))
    }

    private suspend fun enqueuePositiveAction(item: ProfileId) {
        undoUsecase.enqueue(PendingSwipe(item, PendingAction.Positive))
    }

    /**
     * Every emission first refreshes the filter indicator, then branches on the list status.
     * SUCCESS with profiles shows the connected sheet. UNSUCCESSFUL reports its message. ERROR
     * empties the queue and reports only errors without a shortcode. Other statuses emit nothing.
     */
    private fun subscribeForListing() {
        startJobs += profileIdsFlow.onEach { res ->
            postRefineIndicatorState()
            when (res.status) {
                // The check is true for a null resource payload, a null list or an empty list. For
                // example, data = null and data.data = [] both give SwipeQueueEmpty; only a
                // non-empty list reaches the else branch.
                Status.SUCCESS -> if (res.data?.data?.isEmpty() != false) {
                    signalFlow().emit(SwipeQueueEmpty)
                } else {
                    signalFlow().emit(ShowConnectedSheet)
                }
                Status.UNSUCCESSFUL -> {
                    // The header is left empty and the resource's own message is shown.
                    eventFlow().emit(ErrorEvent("", res.message))
                }
                Status.ERROR -> {
                    signalFlow().emit(SwipeQueueEmpty)
                    res.errorModel?.let {
                        // Errors that carry a shortcode show nothing here beyond the empty queue.
                        if (it.message_shortcode == null) {
                            eventFlow().emit(ErrorEvent("", it.message))
                        }
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Handles every undo event. The first event during a running demo shows the undo tooltip and
     * stops the demo. Pending events may disable undo and, for positive swipes, send the connect.
     * RollBack events restore the card with the overlay, disable undo and show the connected
     * sheet.
     */
    private fun subscribeForUndoEvents() {
        startJobs += undoUsecase.getEvents().onEach { evt ->
            "Undo OnEach $evt".prettyLog(logTag)
            if (demoUsecase.isDemoRunning()) {
                eventFlow().emit(ShowUndoTooltip)
                demoUsecase.stopDemo()
            }
            if (evt is UndoEvent.Pending) {
                // Events already marked handled skip DisableUndo but can still send a connect.
                if (!evt.isHandled) {
                    signalFlow().emit(DisableUndo)
                }

                // Only positive swipes reach the server here; a negative pending swipe only
                // disables undo.
                if (evt.pending.action == PendingAction.Positive) {
                    // Runs in this order: the connect is sent, ShowNoMatches is emitted, then the
                    // relationship action starts, which suspends while the profile loads.
                    connectRepo.sendConnect(evt.pending.profileId)
                    eventFlow().emit(ShowNoMatches)
                    applyPositiveActionChanges(evt.pending.profileId)
                }
            } else if (evt is UndoEvent.RollBack) {
                // Uses the default showOverlay of true, whereas the swipe-time rollbacks pass
                // false.
                eventFlow().emit(RollBackEvent(evt.pending))
                signalFlow().emit(DisableUndo)
                signalFlow().emit(ShowConnectedSheet)
            }
        }.launchIn(viewModelScope)
    }

    // Sends the relationship action for the profile and handles the responses it produces
    private suspend fun applyPositiveActionChanges(profileId: ProfileId) {
        // Only the latest relationship view model's responses are handled. The previous collector
        // stops even if this profile then fails to load.
        profileCollectJob?.cancel()
        val profile = loadProfile(profileId) ?: return
        // Scoped to this call, so deduplication compares only the responses of this view model.
        var lastResponse: Resource<ActionResponse>? = null
        // A new instance is made per call; it is activated and its collector launched before
        // sendAction.
        val relationshipViewModel = relationshipViewModelProvider.newInstance()
        relationshipViewModel.setActive(true)
        profileCollectJob = relationshipViewModel.state.asFlow().onEach { response ->
            // A repeated response is handled only once
            if (response == lastResponse) return@onEach
            lastResponse = response
            onRelationshipActionResponse(response)
        }.launchIn(viewModelScope)
        // The meta key is built from the current event journey, so the journey must be set by this
        // point.
        relationshipViewModel.sendAction(profile.id, MetaKey(eventJourney))
        // The listener is set after the action is sent. Whenever it fires, Refresh is dispatched,
        // which re-posts the filter indicator.
        relationshipViewModel.setListener { dispatchAction(Actions.Refresh) }
    }

    /**
     * Sends the list-view tracking event, plus a stack view event for either the bottom sheet or
     * the stack, depending on the action.
     */
    private fun trackProfileView(action: Actions.ProfileViewed) {
        trackEvent(action.profile.id, TrackableEvent.profile_view_from_list.toString())
        trackStackEvent(if (action.isBottomSheet) Events.profile_open_bottomsheet else Events.profile_open_stack, action.profile.id)
    }

    /**
     * Restarts a timer for each profile. scroll_past fires 1 s after the call and scroll_view 5 s
     * after it (1000 + 4000 ms). A new call cancels whatever is still pending for the previous
     * profile: calling again after 2 s keeps its scroll_past but drops its scroll_view.
     */
    private fun trackScrollAndPassedEvent(profileId: ProfileId) {
        if (scrollJob?.isActive == true) {
            scrollJob?.cancel()
        }
        scrollJob = viewModelScope.launch {
            delay(1000L)
            trackEvent(profileId.id, "scroll_past")
            delay(4000L)
            trackEvent(profileId.id, "scroll_view")
        }
    }

    /**
     * Keys are written in the order profile_id, journey params, event_type. A journey param named
     * profile_id therefore replaces the id, while event_type always takes precedence.
     */
    private fun trackEvent(item: String, eventType: String) {
        val event = HashMap<String, String>()
        event["profile_id"] = item
        event.putAll(eventJourney.params)
        event["event_type"] = eventType
        trackerManager.track(event)
    }

    /**
     * The child profile id defaults to an empty string for stack-level events.
     */
    private fun trackStackEvent(events: Events, childProfileId: String = "") {
        viewTracking.track(ViewTrackingEvent(events, childProfileId))
    }


    /**
     * Function object for callers outside coroutines. Each invoke launches applyActionChanges in
     * viewModelScope, so these responses get the same error handling as the collected ones.
     */
    inner class ApplyActionChangesHandler : (Resource<ActionResponse?>) -> Unit {
        override fun invoke(resource: Resource<ActionResponse?>) {
            viewModelScope.launch { applyActionChanges(resource) }
        }
    }

    /**
     * Runs the action predicted for a positive intention on the given profile, at most once
     * for the given flag.
     */
    private fun applyPositiveRelationshipAction(
        handledCarouselAction: Ref.BooleanRef,
        profile: Profile?,
        stackItemRelationshipViewModel: RelationshipViewModel?
    ) {
        // The flag is shared with the caller: the first call sets it, and later calls with the
        // same ref do nothing, even if no action was taken. A null profile gives a null
        // prediction, so nothing is sent. Only Connect and Accept reach the view model.
        if (!handledCarouselAction.element) {
            handledCarouselAction.element = true
            val prediction = predictAction(profile, Intention.Positive)
            when (prediction) {
                Prediction.Connect -> stackItemRelationshipViewModel?.connect()
                Prediction.Accept -> stackItemRelationshipViewModel?.accept()
                else -> { }
            }
        }
    }

    /**
     * Sets the event journey from [eventJourneyFactory] when it yields one.
     * */
    private fun invokeWithFlag(isLerYesForJusJoin: Boolean) {
        // Before a factory is set, eventJourney keeps whatever value it had.
        eventJourneyFactory?.invoke()?.let {
            eventJourney = it
        }
    }

    /** The action handler's names for the streams to the screen: events and signals alike. */
    inner class Emitter {
        /**
         * The overload is chosen by the argument's static type, so events and signals each reach
         * their own flow.
         */
        suspend fun emit(event: SwipeContainerEvent) = eventFlow().emit(event)
        suspend fun emit(signal: SwipeContainerSignal) = signalFlow().emit(signal)
    }

    internal val events = Emitter()
    /**
     * Refers to the same Emitter instance as events.
     */
    internal val cardEvents = events
    /**
     * Reads eventJourney, so like that field it throws before OnStart.
     */
    internal val screenType: EventJourney get() = eventJourney

    internal fun trackEvent(events: Events) = trackStackEvent(events)
    internal fun trackUndo(profileId: String, eventType: String) = trackEvent(profileId, eventType)
    internal fun trackPitch(events: Events, profileId: String) = trackStackEvent(events, profileId)
    internal fun onTrackProfile(profileId: ProfileId?) {
        profileId?.let { trackEvent(it.id, TrackableEvent.profile_view_from_list.toString()) }
    }

    internal suspend fun handleProfileSwipe(profileId: ProfileId) = loadProfile(profileId)
    internal suspend fun fetchProfileForReport(profileId: ProfileId) = loadProfile(profileId)
    internal suspend fun handleConnect(profileId: ProfileId) = enqueuePositiveAction(profileId)
    internal suspend fun handleNotNow(profileId: ProfileId) = enqueueNegativeAction(profileId)
    internal suspend fun handleExternal(action: Actions.ExternallyPerformedAction) = handleExternallyPerformedEvents(action)
    internal suspend fun handleRollBack(action: Actions.RollBack) = undoUsecase.undo()
    internal fun handleCardSwiped(action: Actions.CardSwiped) = demoUsecase.stopDemo()

    /** Reloads the stack's list. */
    internal fun onRetry(action: Actions.Retry) {
        // Does nothing before OnStart; otherwise it re-initialises the pager with the stored type.
        profileTypeConstants?.let { pager.init(it) }
    }

    internal fun onAddStarted() = profileDetailRepo.setLoading(true)

    /** Loads the next page of the stack's list. */
    internal fun addProfile(action: Actions.Add) {
        // Requests the current page plus one: page 3 asks for 4, and a missing list or page asks
        // for 1.
        val type = profileTypeConstants ?: return
        profileDetailRepo.setPageIndex(type, (pager.profileIdsForSpecifiedType.value?.data?.page ?: 0) + 1)
    }

    /** Sends a profile menu option (hide, shortlist, decline) and moves the stack on. */
    internal suspend fun onProfileOption(profileId: ProfileId, option: String, params: MutableMap<String, String>? = null) {
        // The card is reset and undo is disabled before the option is sent, each through the
        // Emitter overload for its type.
        cardEvents.emit(ResetCard)
        events.emit(DisableUndo)
        // screenType passes the current event journey, so this needs OnStart to have run first.
        profileOptionUsecase.onProfileMenuOptionClick(IProfileOption.UseCase.ProfileOptionDataHolder(profileId.id, option, params, screenType))
    }

    /**
     * Rebuilds the response as a Resource<ActionResponse> from its status, data and error model,
     * so that onRelationshipActionResponse accepts it.
     */
    private suspend fun applyActionChanges(res: Resource<ActionResponse?>) =
        onRelationshipActionResponse(Resource(res.status, res.data, res.errorModel))

    /**
     * A null profile yields null without calling the predictor.
     */
    private fun predictAction(profile: Profile?, intention: Intention) = profile?.let { predictSwipeAction(it, intention) }
}
