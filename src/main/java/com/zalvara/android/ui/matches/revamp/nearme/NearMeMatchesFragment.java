/*
 * Shows a scrollable list of nearby matches, with a place-search bar and device-location handling.
 * Match lists come from MatchesListViewModel through onMatchesLoaded. A single background thread
 * rebuilds each list, merging in completion cards, banners, an optional filter pass and
 * similar-profile cards, then posts a copy to the main thread, where setMatchesItems gives it to
 * the adapter and decides the empty state. Location comes from the capture handler, a priming
 * layer or a picked autocomplete place, and each source ends in matchesViewModel.updateLocation.
 * Card actions are dispatched by type and returning activities by request code. onCreate must
 * inject dependencies and read arguments before onViewCreated, which builds the view models before
 * the views because the adapter is created with matchesViewModel.
 */
package com.zalvara.android.ui.matches.revamp.nearme;

import actions.ActionListener;
import actions.ActionResultState;
import actions.ActionState;
import actions.OpenChatAction;
import actions.PaymentPlansAction;
import actions.ReportMisuseAction;
import actions.SimilarProfilesAction;

import analytics.AnalyticsTracker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cards.MatchesCardListener;
import cards.SimilarProfilesHeader;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.justadeveloper96.helpers.arch.Status;
import com.odiashaadi.android.R;
import com.zalvara.android.MyApplication;
import com.zalvara.android.data.complete_your_profile.card_type_1.ProfileWithoutPhotoCardData;
import com.zalvara.android.data.complete_your_profile.card_type_2.ProfileWithoutPhotoCardDataAlternate;
import com.zalvara.android.data.models.monetization_of_accept.premium.ItsAMatchDataPremium;
import com.zalvara.android.data.network.models.MiniProfileData;
import com.zalvara.android.data.network.models.dashboard.model.StringUtils;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.retrofitwrapper.Resource;
import com.zalvara.android.feature.location_capture.LocationCaptureConfig;
import com.zalvara.android.feature.location_capture.LocationCaptureListener;
import com.zalvara.android.feature.location_capture.LocationPermissionChecker;
import com.zalvara.android.feature.location_capture.ZalvaraLocationCaptureHandler;
import com.zalvara.android.feature.matches_stack.presentation.matches_switcher.fragment.MatchesSwitcherFragment;
import com.zalvara.android.feature.matches_stack.usecase.matches_swipe_paradigm_view_tracking.Events;
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity.StoppageItem;
import com.zalvara.android.feature.similar_profile.SimilarProfilesTracking;
import com.zalvara.android.model.relationship.ACTIONS;
import com.zalvara.android.model.relationship.ActionResponse;
import com.zalvara.android.repo.profile.data.PagingData;
import com.zalvara.android.tracking.TrackableEvent;
import com.zalvara.android.tracking.metadata.SCREEN;
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity;
import com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper;
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData;
import com.zalvara.android.ui.custom.CallSMSDialog;
import com.zalvara.android.ui.custom.PreCachingLayoutManager;
import com.zalvara.android.ui.dashboard.ImagePickerBottomSheetFragment;
import com.zalvara.android.ui.matches.BaseFragment;
import com.zalvara.android.ui.matches.MiniProfileCache;
import com.zalvara.android.ui.matches.ProfileActionBottomSheet;
import com.zalvara.android.ui.matches.ProfileActionBottomSheetListener;
import com.zalvara.android.ui.matches.revamp.BaseActivity;
import com.zalvara.android.ui.matches.revamp.ProfileTypeMapper;
import com.zalvara.android.ui.matches.revamp.LocationCardItems;
import com.zalvara.android.ui.matches.revamp.MatchesListComposer;
import com.zalvara.android.ui.matches.revamp.MatchesListContract;
import com.zalvara.android.ui.matches.revamp.MatchesListViewModel;
import com.zalvara.android.ui.matches.revamp.data.BannerRepo;
import com.zalvara.android.ui.matches.revamp.data.ErrorState;
import com.zalvara.android.ui.matches.revamp.data.LoadingState;
import com.zalvara.android.ui.matches.revamp.data.LocationBasedNearMeTracking;
import com.zalvara.android.ui.matches.revamp.data.MatchesListState;
import com.zalvara.android.ui.matches.revamp.data.MatchesRedirectMatchesData;
import com.zalvara.android.ui.matches.revamp.data.ProfileId;
import com.zalvara.android.ui.matches.revamp.data.ShowFreeItsAMatch;
import com.zalvara.android.ui.matches.revamp.data.ShowSimilarProfileView;
import com.zalvara.android.ui.matches.revamp.data.ShowSimilarProfileViewWithCustomPositionCard;
import com.zalvara.android.ui.matches.revamp.data.SimilarProfileNotAvailable;
import com.zalvara.android.ui.matches.revamp.data.SuccessState;
import com.zalvara.android.ui.matches.revamp.data.matchesRefine.MatchesRefineData;
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.report_misuse.ReportMisuseActivity;
import com.zalvara.android.ui.search.refine.RefineActivity;
import com.zalvara.android.utils.RedirectionsKt;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.ActivityResponseConstants;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.extensions.ViewExtensionsKt;
import com.zalvara.android.utils.extensions.MapExtensionsKt;
import com.zalvara.android.utils.sharedElement.MediaSharedElementCallback;
import com.zalvara.android.utils.sharedElement.TransitionCallback;
import com.zalvara.android.utils.tracking.TrackingHelper;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;

import completeprofile.CompleteProfileCardData;

import connect.ConnectFollowUpHandler;

import databinding.FragmentNearMeMatchesBinding;

import di.DependencyGraph;

import emptystate.EmptyStateHelper;

import events.EventTracker;

import executors.AppExecutors;

import filters.FilterRepository;
import filters.FilterRequest;

import items.ListItem;

import itsamatch.ItsAMatchLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import journey.EventJourney;

import kotlin.Pair;
import kotlin.Unit;

import listing.LocationCardAdapter;
import listing.MatchesListAdapter;
import listing.PlaceSuggestionAdapter;
import app.matches.ui.ProfileCardDelegate;
import listing.ProfileClickListener;

import locationprovider.LocationProvider;

import locationreset.LocationResetNotifier;

import locationsettings.LocationSettingsClient;

import navigation.ProfileDetailIntentFactory;

import nearmeconfig.NearMeLocationConfig;

import paging.PagingRepository;

import permissions.PermissionHelper;

import placesearch.PlacesSearchEmpty;
import placesearch.PlacesSearchResults;
import placesearch.PlacesSearchState;
import placesearch.PlacesSearchViewModel;

import similarcase.SimilarProfileCase;

import similarprofilecards.SimilarProfilesCard;
import similarprofilecards.SimilarProfilesOptionsHandler;
import similarprofilecards.SimilarProfilesStore;

import similarprofileitems.SimilarCardItem;
import similarprofileitems.SimilarCardState;

import similarprofiles.SimilarProfilesEvent;
import similarprofiles.SimilarProfilesHandler;
import similarprofiles.SimilarProfilesReady;
import similarprofiles.SimilarProfilesViewModel;

import stack.MatchesStackHost;

import stoppage.StoppageTracker;

import viewtracking.ViewTracking;
import viewtracking.ViewTrackingEvent;

import viewtracking.ViewedProfilesStore;

/**
 * Acts as the listener for its own views, swipe refresh, card callbacks, action states, profile
 * clicks, location capture, place predictions, the priming layer and the permission sheet, so all
 * these callbacks land on the fields below. matchesList, pendingItems and prefetchedItems are also
 * read by rebuild tasks on the executor thread; the other fields are used from callbacks and
 * lifecycle methods.
 */
public class NearMeMatchesFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MatchesCardListener, ActionListener<ActionState>, ProfileClickListener,
        LocationCaptureListener, PlaceSuggestionAdapter.OnPredictionClickListener, PrimingLayerListener, PermissionSheetListener {
    /**
     * Adapter position of the card last opened or found. openDetail and checkIfFound write it, and
     * the pre-draw listener in onActivityReenter reads it to pick the profile photo used as the
     * shared element.
     */
    private final int[] selectedPosition = new int[1];
    /**
     * The constructor does not set the collaborators from here down to pagingRepo. onCreate passes
     * the fragment to DependencyGraph.INSTANCE.inject first, and readArguments, which runs right
     * after, already relies on analyticsTracker.
     */
    SimilarProfilesHandler similarProfilesHandler;
    /**
     * Told when the similar-profiles option is picked from a card, before the profiles are
     * requested.
     */
    SimilarProfilesOptionsHandler optionsHandler;
    /**
     * Holds per-profile similar-profile cards and card states; insertCardPositions and
     * applyProfileCardMap read it.
     */
    SimilarProfilesStore similarProfilesStore;
    IPreferenceHelper preferenceHelper;
    AnalyticsTracker analyticsTracker;
    ViewTracking viewTracking;
    ProfileDetailIntentFactory intentFactory;
    TrueViewTracking trueViewTracker;
    ViewModelProvider.Factory viewModelFactory;
    ViewedUnviewedBatchTracking viewedBatchTracker;
    SimilarProfilesTracking similarProfilesTracker;
    SimilarProfileCase similarProfileCase;
    AppExecutors executorProvider;
    FilterRepository filterRepo;
    LocationBasedNearMeTracking locationTracking;
    /**
     * nearMeBucket and secondaryBucket must both be B for the rebuild tasks to run the
     * saved-filter pass over the merged list.
     */
    ExperimentBucket nearMeBucket;
    ExperimentBucket secondaryBucket;
    MatchesListComposer matchesListComposer;
    /**
     * When enabled, the list gets a white background and the location card panel may show (see
     * canShowLocation).
     */
    NearMeLocationConfig locationCardsConfig;
    EventTracker eventTracker;
    BannerRepo bannerRepo;
    CompleteYourProfileHelper completeProfileHelper;
    EmptyStateHelper emptyStateHelper;
    LocationCaptureConfig locationCaptureConfig;
    LocationSettingsClient locationSettings;
    LocationProvider locationProvider;
    LocationResetNotifier locationResetNotifier;
    ConnectFollowUpHandler connectFollowUpHandler;
    /**
     * Bucket B turns on the coach-card check in onScrolled.
     */
    ExperimentBucket similarProfilesBucket;
    PagingRepository pagingRepo;
    /**
     * Read from the "from_listing" argument. When true, cleanupListing keeps the old profile, and
     * requestLocationIfNeeded fetches only when page 0 has no paging data.
     */
    boolean fromListing;
    private FragmentNearMeMatchesBinding binding;
    private MatchesListContract matchesViewModel;
    private PlacesSearchViewModel searchViewModel;
    private NearMeViewModel nearMeViewModel;
    private MatchesListAdapter matchesAdapter;
    private PlaceSuggestionAdapter suggestionsAdapter;
    /**
     * True while the list may report item visibility. openDetail clears it so onItemVisible stops
     * forwarding while the detail screen is up, and scrollToProfile sets it again after the return
     * scroll. onActivityReenter reads false as the sign that a detail screen was opened from here.
     */
    private boolean reportVisibility;
    private TrackingHelper.SCREENLOGGER screenLogger;
    private String trackingName;
    private LinearLayoutManager layoutManager;
    /**
     * Working buffer for list rebuilds. Only the rebuild tasks on the executor thread change it.
     * The main thread gets copies from copyMatchesList, so the adapter is never handed this list.
     */
    private final List<ListItem> matchesList;
    /**
     * First visible position, saved when an action response arrives. The scroll listener hides the
     * bottom sheet once the first visible card differs from it, and scheduleVisibilityTracking
     * tries this position first when choosing a card to track.
     */
    private int lastVisiblePosition;
    /**
     * Blocks a second profile-completion search while one is open; the 3432 result branch clears
     * it.
     */
    private boolean itemClickInProgress;
    /**
     * Set by onActivityReenter and cleared by openDetail. The detail result branch skips its own
     * scroll restore when the reenter path has already done it.
     */
    boolean reentering;
    /**
     * Set when the refine screen returns result code 123. It keeps the location card panel hidden
     * and lets openRefine run even when the list is empty.
     */
    private boolean refineApplied;
    /**
     * emptyResults and loading together drive updateEmptyState: the empty view shows only when the
     * last list was empty and no load is running.
     */
    private boolean emptyResults;
    private boolean loading;
    /**
     * Limits the permission-denied sheet to one showing per fragment instance.
     */
    private boolean permissionDialogShown;
    /**
     * Minimum trimmed query length before a places search runs. It is 3 until configureSearchField
     * loads the preference value.
     */
    private int minCharsForSearch;
    private RecyclerView recyclerView;
    /**
     * True between onViewCreated and onDestroyView; onMatchesLoaded drops lists that arrive
     * outside that window.
     */
    boolean viewCreated;
    /**
     * Whether the scroll position has passed the similar-profiles header, so focus changes know to
     * hide the coach card and bring it back.
     */
    boolean coachCardActive;
    /**
     * Lets the bounce animation run once per showing; hideCoachCard sets it again.
     */
    private boolean coachAnimationPending;
    /**
     * Mirrors search-field focus for onScrolled, which leaves the coach card alone while the user
     * types.
     */
    AtomicBoolean editTextFocused;
    /**
     * Index of SimilarProfilesHeader in the last items given to setMatchesItems, or -1 when
     * absent.
     */
    int similarProfilePosition;
    private ProfileTypeConstants profileType;
    /**
     * Lifecycle observer that captures the device location and reports back through this
     * fragment's LocationCaptureListener methods.
     */
    private ZalvaraLocationCaptureHandler locationHandler;
    /**
     * Built only when the similar-profiles bottom sheet is enabled, so every use first checks
     * isBottomSheetDisabled or runs inside a path that did.
     */
    private ProfileActionBottomSheet cardBottomSheet;
    /**
     * Card that opened the current profile-completion search; the search result is written into it
     * when request 3432 returns.
     */
    private CompleteProfileCardData lastCardData;
    /**
     * Last location reported by the capture handler. While it is null, applyCurrentLocation sends
     * the "false" flag with empty coordinates.
     */
    private Location currentLocation;
    /**
     * Carries rebuilt list snapshots, the delayed autocomplete check and empty-state updates to
     * the main thread. onDestroyView drops everything still queued on it.
     */
    Handler mainHandler;
    /**
     * Created by ensureExecutor with one thread and an unbounded queue. Rebuild tasks therefore
     * run one at a time in submission order and are never rejected. onDestroy shuts it down.
     */
    ThreadPoolExecutor executor;
    /**
     * Most recently submitted rebuild task. It is kept so ensureExecutor can pull it from the
     * queue if it has not started yet.
     */
    Runnable pendingTask;
    /**
     * Five-second timer that records a scroll_view event for the settled card; it is replaced each
     * time scrolling settles.
     */
    CountDownTimer viewTimer;
    /**
     * One-second timer that records a scroll_past event for the settled card; it is replaced each
     * time scrolling settles.
     */
    private CountDownTimer scrollPastTimer;
    /**
     * Per-event store of profile ids already sent; filterUnseen checks it to stop repeats.
     */
    private ViewedProfilesStore batchTracker;
    RecyclerView.AdapterDataObserver scrollToTopObserver;
    /**
     * Receives the results of profile actions from the adapter; the constructor builds it.
     */
    private final ActionListener<Resource<ActionResponse>> actionStateListener;

    /**
     * Latest match list from the view model, read by the next rebuild task.
     */
    List<ListItem> pendingItems;
    /**
     * Banner items from bannerRepo, merged into the next rebuild. A new banner list on its own
     * does not start a rebuild.
     */
    List<ListItem> prefetchedItems;

    /**
     * Sets the starting flags: visibility reporting on, loading on until setLoading changes it, a
     * 3-character search minimum, no header position (-1) and no known location.
     */
    public NearMeMatchesFragment() {
        this.fromListing = false;
        this.reentering = false;
        this.reportVisibility = true;
        // Scrolls back to the top when items change at the start of the list
        this.scrollToTopObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                try {
                    // Jumps to the top only for multi-item inserts at position 0 or 1. Inserting
                    // 20 items at 0 after a refresh scrolls up, while inserting one card at 1, or
                    // a page at 40, keeps the position.
                    if (positionStart < 2 && itemCount > 1) {
                        binding.matchesRecyclerView.scrollToPosition(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onItemRangeInserted(positionStart, itemCount);
            }
        };
        this.matchesList = new ArrayList<>();
        this.itemClickInProgress = false;
        this.mainHandler = new Handler();
        this.refineApplied = false;
        // Handles results of actions taken from cards. It first saves the first visible position
        // so the scroll listener can detect a later scroll. It then sends the result down the
        // similar-profiles path or the plain path, and on both paths runs the connect follow-up.
        // Returning true marks the result as handled.
        this.actionStateListener = new ActionListener<Resource<ActionResponse>>() {
            @Override
            public boolean onActionStateReceived(Resource<ActionResponse> actionResponse) {
                NearMeMatchesFragment.this.lastVisiblePosition = NearMeMatchesFragment.this.layoutManager.findFirstVisibleItemPosition();
                // With similar profiles enabled, the view model gets the result with false as its
                // flag and the trigger is tracked with the result's status. The bottom-sheet
                // handler is not told on this path.
                if (NearMeMatchesFragment.this.similarProfileCase.isSimilarProfilesEnabled()) {
                    matchesViewModel.onSimilarProfileAction(actionResponse, false);
                    NearMeMatchesFragment.this.trackSimilarProfiles(SimilarProfilesTracking.Events.listing_triggered_from_cta.name(), actionResponse.getData().getProfileId(), actionResponse.getStatus());
                } else {
                    matchesViewModel.onActionResponse(actionResponse);
                    // Null while the similar-profiles sheet is off (observeCardData makes it only for the sheet).
                    if (similarProfilesHandler != null) similarProfilesHandler.onActionResponse(actionResponse);
                }

                NearMeMatchesFragment.this.handleActionResponse(actionResponse);
                return true;
            }
        };
        this.emptyResults = false;
        this.loading = true;
        this.minCharsForSearch = 3;
        this.viewCreated = false;
        this.coachCardActive = false;
        this.coachAnimationPending = true;
        this.editTextFocused = new AtomicBoolean(false);
        this.similarProfilePosition = -1;
        this.currentLocation = null;
    }

    /**
     * Runs the connect follow-up only for a successful CONNECT result while the fragment is
     * attached. getChildFragmentManager throws when the fragment is not attached.
     */
    private void handleActionResponse(Resource<ActionResponse> resource) {
        if (resource.getStatus().equals(Status.SUCCESS)) {
            if (resource.getData() != null && resource.getData().getActions() == ACTIONS.CONNECT && this.isAdded()) {
                connectFollowUpHandler.onConnected(resource.getData().getProfileId(), this.getChildFragmentManager(), this, this.getEventJourney().getSource());
            }

        }
    }

    /**
     * Given to the adapter as a callback; smooth-scrolls toward the end, using the size of the
     * working list as the target.
     */
    private Unit scrollToBottom() {
        this.recyclerView.smoothScrollToPosition(this.matchesList.size());
        return null;
    }

    /**
     * Adds one listener with two jobs. On every scroll-state change it hides the bottom sheet once
     * the first visible card differs from the one saved at the last action. When scrolling stops,
     * it schedules view tracking for the settled card. On each scroll step in bucket B it also
     * updates the coach card, unless the search field has focus.
     */
    private void attachScrollListener() {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private void trackVisibleCard(RecyclerView view) {
                scheduleVisibilityTracking(view);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (currentPosition != lastVisiblePosition) {
                    if (!similarProfileCase.isBottomSheetDisabled()) {
                        cardBottomSheet.setVisible(false);
                    }
                }

                // Track the settled card once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Posting defers the tracking to a later main-thread message instead of
                    // running it inside the scroll callback.
                    view.post(() -> trackVisibleCard(view));
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                if (similarProfilesBucket == ExperimentBucket.B && !editTextFocused.get()) {
                    showLocationTooltipIfNeeded();
                }

            }
        });
    }

    /**
     * Bound to the empty-state button; the focus listener then puts the bar into search mode.
     */
    private void focusSearchField(View view) {
        binding.searchBar.searchEditText.requestFocus();
    }

    /**
     * The task is stored before it is queued, so ensureExecutor can drop it if a newer list
     * arrives first.
     */
    private void scheduleLoadMatches() {
        pendingTask = () -> loadMatchesWorker();
        runOnExecutor();
    }

    /**
     * Only stores the banner list; it is merged on the next rebuild.
     */
    private void setPrefetchedItems(List items) {
        this.prefetchedItems = items;
    }

    /**
     * Returns what the adapter shows, or an empty list once onDestroyView has released the
     * adapter, so callers need no null check.
     */
    private List<ListItem> getCurrentItems() {
        com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<ListItem>> adapter = this.matchesAdapter;
        return adapter == null ? new ArrayList<>() : adapter.getItems();
    }

    /**
     * Same as scheduleLoadMatches, but the task also places similar-profile cards and scrolls to
     * profileId.
     */
    private void scheduleSearchLoad(String profileId) {
        this.pendingTask = () -> loadMatchesForSearch(profileId);
        runOnExecutor();
    }

    /**
     * Ignores null lists and lists that arrive with no view. ensureExecutor runs before
     * pendingItems changes, so a queued rebuild that has not started is dropped. A rebuild already
     * running still finishes, but the new task queues behind it, so its snapshot is posted last. A
     * null profile id means there is no scroll target.
     */
    private void onMatchesLoaded(List items) {
        if (items != null && this.viewCreated) {
            this.ensureExecutor();
            this.pendingItems = items;
            this.refreshMatches(null);
        }
    }

    /**
     * Blanks the hint while a load runs; the next search hint from the view model fills it again.
     */
    private void clearSearchHint() {
        this.binding.searchBar.searchEditText.setHint("");
    }

    /**
     * Sends the device location with the "true" flag when one is known, or "false" with empty
     * coordinates when not. The place name stays empty in both cases, and only a known location is
     * passed to the search view model.
     */
    private void applyCurrentLocation() {
        if (currentLocation != null) {
            searchViewModel.setCurrentLocation(currentLocation);
            matchesViewModel.updateLocation(String.valueOf(true), String.valueOf(currentLocation.getLatitude()), String.valueOf(currentLocation.getLongitude()), "");
        } else {
            matchesViewModel.updateLocation(String.valueOf(false), "", "", "");
        }
    }

    /**
     * Runs from onDestroyView and when the tab becomes hidden. The old profile is deleted only
     * when the fragment was not opened from a listing; the refine is removed in both cases.
     */
    private void cleanupListing() {
        if (matchesViewModel != null) {
            if (!fromListing) {
                matchesViewModel.deleteOldProfile();
            }

            matchesViewModel.removeRefine();
        }
    }

    /**
     * Fills the empty-state label and button for this profile type; the button focuses the search
     * field.
     */
    private void bindHeader() {
        ProfileTypeMapper.NoResultData details = ProfileTypeMapper.INSTANCE.getNoResultData(requireContext(), profileType);
        binding.emptyState.emptyMessage.setText(details.getLabelText());
        binding.emptyState.emptyActionButton.setText(details.getButtonText());
        binding.emptyState.emptyActionButton.setOnClickListener(this::focusSearchField);
    }

    private void clearSwitchBackIcon() {
        binding.searchBar.switchBackLocationImageView.setBackground(null);
    }

    /**
     * Plain tint for the refine button on an unrefined list.
     */
    private void applyWhiteTint() {
        if (getActivity() != null) {
            binding.searchBar.refineFab.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), in.juspay.hypersdk.R.color.white));
            binding.searchBar.refineFab.setSupportImageTintList(null);
        }
    }

    private void setRippleBackground() {
        TypedValue value = new TypedValue();
        requireContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true);
        binding.searchBar.switchBackLocationImageView.setBackground(ContextCompat.getDrawable(requireContext(), value.resourceId));
    }

    /**
     * Blue tint for a refined list; the current search hint is reapplied at the same time.
     */
    private void applyBlueTint() {
        if (getActivity() != null) {
            binding.searchBar.refineFab.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.blue_4));
            binding.searchBar.refineFab.setSupportImageTintList(ContextCompat.getColorStateList(getActivity(), in.juspay.hypersdk.R.color.white));
            SearchHint hint = matchesViewModel.getSearchHint().getValue();
            if (hint != null) {
                updateHint(hint.getLocationName(), hint.isManual());
            }
        }
    }

    /**
     * Needs the executor to exist already. ensureExecutor, called from onMatchesLoaded, creates
     * it.
     */
    private void runOnExecutor() {
        executor.execute(pendingTask);
    }

    /**
     * Runs when the tab becomes visible with a known profile type, and only when the fragment was
     * not opened from a listing or page 0 has no paging data. If no location is saved, or the
     * permission check returns true, it saves empty coordinates and asks the view model to fetch
     * with the "true" flag.
     */
    private void requestLocationIfNeeded() {
        if (getProfileType() != null && (!fromListing || hasNoPagingData(profileType))) {
            if (!locationHandler.hasLocation() || LocationPermissionChecker.INSTANCE.check(getActivity())) {
                locationHandler.saveLocation("", "", "");
                matchesViewModel.fetchWithLocation(String.valueOf(true), "", "");
            }
        }
    }

    /**
     * Puts the card-view panel ordinal into the caller's map as parent_source, then passes every
     * entry as an extra.
     */
    private void openPrivateChat(Map<String, Object> params) {
        Intent intent = new Intent(this.requireContext(), PrivateChatActivity.class);
        params.put("parent_source", AppConstants.PANEL_ITEMS.CARD_VIEW.ordinal());
        intent.putExtras(MapExtensionsKt.toBundle(params));
        this.startActivity(intent);
    }

    /**
     * Pushes the store's card states to the adapter without rebuilding the list. Used when similar
     * profiles load without a custom position.
     */
    private void applyProfileCardMap() {
        Map<ProfileId, SimilarCardState> cardStates = this.similarProfilesStore.getCardStates();
        this.matchesAdapter.setCardStates(cardStates);
    }

    /**
     * The stoppage is tracked on every call, but the sheet itself shows only once per fragment.
     */
    private void showLocationPermissionDenied() {
        StoppageTracker.track(StoppageItem.LOCAL_STOPPAGES);
        LocationPermissionDeniedBottomSheetDialogFragment dialog = new LocationPermissionDeniedBottomSheetDialogFragment();
        if (!this.permissionDialogShown) {
            dialog.show(this.getChildFragmentManager(), "location_permission_denied");
            this.permissionDialogShown = true;
        }

    }

    /**
     * Adds the priming layer into the placeholder container with the "near-me" source.
     * onLocationUpdated removes it again, and onRequestPermissionsResult forwards permission
     * results to it.
     */
    private void showPrimingLayer(Boolean permissionAvailable) {
        NearMePrimingLayerFragment fragment = NearMePrimingLayerFragment.newInstance(permissionAvailable, "near-me");
        this.getChildFragmentManager().beginTransaction().add(R.id.placeHolder, fragment).commit();
    }

    /**
     * Returns the profile's index in list plus one, the slot just after it, where
     * loadMatchesForSearch puts its similar-profiles card. With no match the result is 1; a
     * profile at 4 gives 5.
     */
    private int findPositionOfProfile(List list, String profileId) {
        int found = 0;

        for (int index = 0; index < list.size(); ++index) {
            if (list.get(index) instanceof ProfileId && ((ProfileId) list.get(index)).getId().equals(profileId)) {
                found = index;
                break;
            }
        }

        return found + 1;
    }

    /**
     * An empty prediction list hides the suggestions and shows the no-results row for the typed
     * query. Otherwise the suggestions and the switch-back row show and the no-results row hides.
     */
    private void showAutocompleteResults(List<AutocompletePrediction> predictions) {
        this.suggestionsAdapter.setPredictions(predictions);
        if (predictions.size() == 0) {
            this.binding.suggestionsRecyclerView.setVisibility(View.GONE);
            this.showEmptySearch();
        } else {
            this.binding.suggestionsRecyclerView.setVisibility(View.VISIBLE);
            this.binding.searchBar.switchBackToMyLocationLayout.setVisibility(View.VISIBLE);
            this.binding.noResults.getRoot().setVisibility(View.GONE);
        }

    }

    /**
     * Creates the single-thread executor on first use, then removes the last pending task.
     * ThreadPoolExecutor.remove only takes tasks still waiting in the queue, so a running task is
     * left to finish.
     */
    private void ensureExecutor() {
        if (this.executor == null) {
            this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        }

        if (pendingTask != null) {
            executor.remove(pendingTask);
        }
    }

    /**
     * Keeps the ids not in seen, as an immutable list: with seen {a, b} and ids [b, c], the result
     * is [c].
     */
    private ImmutableList<String> filterUnseen(final Set<String> seen, List<String> ids) {
        return FluentIterable.from(ids).filter(new Predicate<String>() {
            @Override
            public boolean apply(String id) {
                return !seen.contains(id);
            }
        }).toList();
    }

    /**
     * Picks the rebuild. With custom positions the task also inserts similar-profile cards and
     * scrolls to profileId; otherwise it only rebuilds.
     */
    private void refreshMatches(String profileId) {
        if (similarProfileCase.isCustomPositionEnabled()) {
            this.scheduleSearchLoad(profileId);
        } else {
            this.scheduleLoadMatches();
        }

    }

    /**
     * Each keystroke posts its own check after 500 ms, carrying the text it saw, and none is
     * cancelled. The check only acts on empty text, so clearing the field hides the suggestions
     * half a second later.
     */
    private void scheduleAutocomplete(String text) {
        mainHandler.postDelayed(() -> handleAutocompleteText(text), 500);
    }

    private void refineMatches() {
        matchesViewModel.refine();
    }

    /**
     * Opens the refine screen only when the tap is not a double click, the list is not empty
     * (unless a refine is already applied), and page 0 has a non-empty page key. The activity
     * starts with request code 122, which falls through to the last branch of onActivityResult,
     * where result code 123 applies the refine.
     */
    private void openRefine() {
        if (binding.searchBar.searchEditText.hasFocus()) {
            binding.searchBar.searchEditText.clearFocus();
        }

        if (!ZalvaraUtils.isDoubleClicked()) {
            if (!emptyResults || refineApplied) {
                PagingData paging = pagingRepo.getPagingData(profileType, 0);
                String pageKey = paging != null ? paging.getPageKey() : "";
                if (!TextUtils.isEmpty(pageKey)) {
                    MyApplication.getInstance().setFilterSelected(true);
                    Intent intent = new Intent(getActivity(), RefineActivity.class);
                    Bundle bundle = new Bundle();
                    // Needs fragment arguments here; the IsSearch flag is copied, defaulting to
                    // false when missing.
                    bundle.putBoolean("IsSearch", getArguments().getBoolean("IsSearch", false));
                    bundle.putString("pg_searchresults_id", pageKey);
                    bundle.putString("profile_type", profileType.toString());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 122);
                }
            }
        }
    }

    /**
     * Registers the permission callback: a grant shows the location card if it is not already
     * visible, and repeated rejection hides the panel.
     */
    private void requestLocationPermission() {
        getPermissionHelper().setPermissionCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                if (binding.locationCardRecyclerView.getVisibility() != View.VISIBLE) {
                    showLocationCard();
                }
            }

            @Override
            public void onPermissionRejectedManyTimes(List<String> permissions, int requestCode) {
                hideLocationPanel();
            }
        });
    }

    /**
     * Called on every loading state, so the panel follows canShowLocation.
     */
    private void updateLocationPanel() {
        if (canShowLocation()) {
            this.showLocationCard();
        } else {
            this.binding.locationCardRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Takes focus off the search field, then puts the switch icon back to its disabled state.
     * onClick ignores the icon while its tag says disabled.
     */
    private void resetLocationSwitch() {
        if (this.binding.searchBar.searchEditText.hasFocus()) {
            this.binding.searchBar.searchEditText.clearFocus();
        }

        this.binding.searchBar.switchBackLocationImageView.setTag(this.getString(R.string.back_to_reg_location_disabled));
        this.binding.searchBar.switchBackLocationImageView.setImageResource(R.drawable.ic_location_change);
        this.clearSwitchBackIcon();
    }

    /**
     * Same reset as resetLocationSwitch, without clearing search focus; used after the location
     * state refresh.
     */
    private void resetLocationIcon() {
        binding.searchBar.switchBackLocationImageView.setTag(getString(R.string.back_to_reg_location_disabled));
        binding.searchBar.switchBackLocationImageView.setImageResource(R.drawable.ic_location_change);
        clearSwitchBackIcon();
    }

    /**
     * Runs a places search once the trimmed query reaches minCharsForSearch. With 3, "Pu" does
     * nothing and "Pun" searches; shorter text leaves the suggestions as they are.
     */
    private void handleSearchText(String text) {
        if (text.length() >= this.minCharsForSearch) {
            this.binding.suggestionsRecyclerView.setVisibility(View.VISIBLE);
            searchViewModel.search(text);
            binding.searchBar.nearestCityText.setText(preferenceHelper.getMemberInfo().getNearestCity());
        }
    }

    /**
     * Applies a picked place: takes focus off the field, hides suggestions, saves the coordinates
     * as a manual location and sends them with the "false" flag and the place name. A place with
     * no coordinates changes no location.
     */
    private void onPlaceSelected(Place place, String placeName) {
        binding.searchBar.searchEditText.clearFocus();
        binding.suggestionsRecyclerView.setVisibility(View.GONE);
        if (place.getLatLng() != null) {
            locationHandler.saveLocation(String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude), "manual");
            matchesViewModel.updateLocation(String.valueOf(false), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude), placeName);
        }

        // When the place differs from the member's nearest city, the switch icon becomes an
        // enabled back-to-my-location button. The tooltip then shows if the view model allows it,
        // and the showing is recorded.
        if (place.getName() != null && !place.getName().equals(preferenceHelper.getMemberInfo().getNearestCity())) {
            binding.searchBar.switchBackLocationImageView.setTag(getString(R.string.back_to_reg_location_enabled));
            binding.searchBar.switchBackLocationImageView.setImageResource(R.drawable.ic_location_manual);
            setRippleBackground();
            if (nearMeViewModel.shouldShowLocationTooltip()) {
                showLocationTooltip();
                nearMeViewModel.onLocationTooltipShown();
            }
        }

    }

    /**
     * Searches forward from startPosition, then backward from it, for the profile; checkIfFound
     * scrolls and records the position on a hit. With start 5 and the profile at 3, the forward
     * pass misses and the backward pass checks 5, 4 and 3. Visibility reporting is turned back on
     * whether or not the profile was found.
     */
    private void scrollToProfile(int startPosition, String profileId) {
        boolean found = false;

        for (int index = startPosition; index < this.getCurrentItems().size(); ++index) {
            found = this.checkIfFound(index, profileId);
            if (found) {
                break;
            }
        }

        if (!found) {
            // The loop body is empty because checkIfFound, called in the condition, does the
            // scroll.
            for (int index = startPosition; index >= 0 && !this.checkIfFound(index, profileId); --index) {
            }
        }

        this.reportVisibility = true;
    }

    /**
     * The cross icon's tag tells onSearchIconClick that the next tap closes search.
     */
    private void enterSearchMode() {
        binding.searchBar.searchIcon.setImageResource(R.drawable.ic_cross_12dp);
        binding.searchBar.searchIcon.setTag(getString(R.string.cross_icon_click));
        binding.searchBar.searchInputContainer.setBackgroundResource(R.drawable.ic_text_input_rounded_background_red_border);
        binding.searchOverlay.setVisibility(View.VISIBLE);
        binding.searchBar.searchEditText.setHint(getString(R.string.showing_matches_hint_when_focusable));
        binding.searchBar.searchEditText.setHintTextColor(getResources().getColor(R.color.colorHintText));
        ZalvaraUtils.showKeyboard(binding.searchBar.searchEditText);
    }

    /**
     * Paints the text with a gradient from (0, 0) to (text width, text size); CLAMP keeps the end
     * colors beyond those points. The width is measured from the current text, so a later text
     * change needs a new call.
     */
    private void applyGradientText(TextView text, int startColor, int endColor) {
        float width = text.getPaint().measureText(text.getText().toString());
        final Shader textShader = new LinearGradient(0, 0, width, text.getTextSize(), new int[]{
                ContextCompat.getColor(requireContext(), startColor),
                ContextCompat.getColor(requireContext(), endColor)
        }, null, Shader.TileMode.CLAMP);
        text.getPaint().setShader(textShader);

    }

    /**
     * Undoes enterSearchMode. Clearing the text fires the watcher with an empty string, which
     * hides the suggestions after the autocomplete delay. The hint is then rebuilt from the view
     * model's current value.
     */
    private void exitSearchMode() {
        binding.searchBar.searchIcon.setImageResource(R.drawable.ic_search_icon);
        binding.searchBar.searchIcon.setTag(getString(R.string.search_icon_click));
        binding.searchBar.searchInputContainer.setBackgroundResource(R.drawable.ic_text_input_rounded_background);
        binding.searchBar.switchBackToMyLocationLayout.setVisibility(View.GONE);
        binding.noResults.getRoot().setVisibility(View.GONE);
        binding.searchOverlay.setVisibility(View.GONE);
        binding.searchBar.searchEditText.getText().clear();
        binding.searchBar.searchEditText.setHintTextColor(getResources().getColor(R.color.grey_18));
        ZalvaraUtils.hideKeyboard(binding.searchBar.searchEditText);
        SearchHint hint = matchesViewModel.getSearchHint().getValue();
        if (hint != null) {
            updateHint(hint.getLocationName(), hint.isManual());
        }

    }

    /**
     * "nearby", in any letter case, gets hint_3; any other name goes into the general hint.
     */
    private void setSearchHint(String locationName) {
        if ("nearby".equalsIgnoreCase(locationName)) {
            binding.searchBar.searchEditText.setHint(getString(R.string.showing_matches_hint_3, locationName));
        } else {
            binding.searchBar.searchEditText.setHint(getString(R.string.showing_matches_hint, locationName));
        }

    }

    /**
     * When the permission check returns true, shows the denied sheet if the handler reports a
     * denied permission, or else a priming layer with true. Otherwise it shows the location card
     * if hidden and a priming layer with false. The switch icon is reset on both paths.
     */
    private void refreshLocationState() {
        if (LocationPermissionChecker.INSTANCE.check(getActivity())) {
            if (locationHandler.isPermissionDenied()) {
                showLocationPermissionDenied();
            } else {
                showPrimingLayer(true);
            }
        } else {
            if (binding.locationCardRecyclerView.getVisibility() != View.VISIBLE) {
                showLocationCard();
            }

            showPrimingLayer(false);
        }

        resetLocationIcon();
    }

    /**
     * Picks the hint string for a location name; "nearby", in any letter case, gets hint_3.
     */
    private void updateHint(String locationName, Boolean manual) {
        if (manual) {
            if ("nearby".equalsIgnoreCase(locationName)) {
                binding.searchBar.searchEditText.setHint(getString(R.string.showing_matches_hint_3, locationName));
            } else {
                binding.searchBar.searchEditText.setHint(getString(R.string.showing_matches_hint, locationName));
            }
        } else {
            setSearchHint(locationName);
        }

    }

    private void hideLocationPanel() {
        if (binding.locationCardRecyclerView.getVisibility() == View.VISIBLE) {
            binding.locationCardRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the arguments once, from onCreate. profile_type must name a ProfileTypeConstants
     * value, because valueOf throws for an unknown name and for null. The listing view is tracked
     * here.
     */
    private void readArguments() {
        if (getArguments() != null) {
            getArguments().getString("profile_id");
            fromListing = getArguments().getBoolean("from_listing");
            profileType = ProfileTypeConstants.valueOf(getArguments().getString("profile_type"));
            getArguments().getInt("tab_index", -1);
            trackListingView();
        }
    }

    private void hideCoachCard() {
        coachAnimationPending = true;
        binding.coachCard.getRoot().setVisibility(View.GONE);
    }

    /**
     * When manual near-me search is off, the field is disabled and the search icon hidden, leaving
     * only the hint. The minimum search length is read from preferences here.
     */
    private void configureSearchField() {
        binding.searchBar.searchLayout.setVisibility(View.VISIBLE);
        binding.searchBar.searchEditText.setEnabled(preferenceHelper.isNearMeManualEnabled());
        if (preferenceHelper.isNearMeManualEnabled()) {
            binding.searchBar.searchIcon.setVisibility(View.VISIBLE);
        } else {
            binding.searchBar.searchIcon.setVisibility(View.GONE);
        }

        this.minCharsForSearch = preferenceHelper.getMinCharForPlacesHit();
    }

    /**
     * Works only with the bottom sheet enabled. Each ready event binds its profiles to the sheet
     * and is then marked consumed, so the same event is not bound again.
     */
    private void observeCardData() {
        if (!similarProfileCase.isBottomSheetDisabled()) {
            similarProfilesHandler = new ViewModelProvider(this, viewModelFactory).get(SimilarProfilesViewModel.class);
            similarProfilesHandler.getEvents().observe(this.getViewLifecycleOwner(), new Observer<SimilarProfilesEvent>() {
                @Override
                public void onChanged(SimilarProfilesEvent event) {
                    if (event instanceof SimilarProfilesReady) {
                        cardBottomSheet.bind(((SimilarProfilesReady) event).getProfiles());
                        similarProfilesHandler.onEventConsumed();
                    }
                }
            });
        }
    }

    private void applyBackground() {
        if (this.locationCardsConfig.isEnabled()) {
            this.binding.matchesRecyclerView.setBackgroundColor(Color.WHITE);
        } else {
            this.binding.matchesRecyclerView.setBackgroundResource(R.color.activity_background);
        }
    }

    /**
     * Order matters. The recycler must exist before the matches adapter is attached to it, and the
     * adapter needs matchesViewModel, which initViewModels creates before this runs.
     */
    private void initViews(View view) {
        setupCardBottomSheet(view);
        applyBackground();
        setupRecycler();
        setupSuggestionsAdapter();
        setupSuggestionList();
        setupMatchesAdapter();
        screenLogger = ProfileTypeMapper.INSTANCE.getScreenLogger(profileType);
        trackingName = ProfileTypeMapper.INSTANCE.getHeaderTitle(requireContext(), profileType);
        attachScrollListener();
        bindHeader();
        setupLocationHandler();
    }

    /**
     * Clamps the returned position to the last adapter index before searching: with 10 items, a
     * position of 14 becomes 9. With no items the index is -1 and no search runs.
     */
    private void afterComingFromDetail(String profileId, int position) {
        int lastIndex = this.getCurrentItems().size() - 1;
        if (position >= lastIndex) {
            position = lastIndex;
        }

        if (position >= 0) {
            this.scrollToProfile(position, profileId);
        }

    }

    /**
     * The three view models are scoped to this fragment. Banners are reset before they are
     * observed. The matches observer feeds onMatchesLoaded, which starts rebuilds, while a banner
     * update only stores its list.
     */
    private void initViewModels() {
        this.matchesViewModel = new ViewModelProvider(this, viewModelFactory).get(MatchesListViewModel.class);
        this.searchViewModel = new ViewModelProvider(this, viewModelFactory).get(PlacesSearchViewModel.class);
        this.nearMeViewModel = new ViewModelProvider(this, viewModelFactory).get(NearMeViewModel.class);
        this.matchesViewModel.init(this.profileType, this.getEventJourney());
        bannerRepo.resetBanners();
        bannerRepo.invoke().observe(getViewLifecycleOwner(), list -> setPrefetchedItems(list));
        matchesViewModel.getMatches().observe(getViewLifecycleOwner(), list -> onMatchesLoaded(list));
    }

    private void setupSuggestionList() {
        binding.locationCardRecyclerView.setHasFixedSize(true);
        binding.locationCardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * True when page 0 of this profile type has no paging data.
     */
    private boolean hasNoPagingData(ProfileTypeConstants type) {
        return this.pagingRepo.getPagingData(type, 0) == null;
    }

    /**
     * Compares the item at position with profileId; on a match it records the position in
     * selectedPosition and jumps the list there.
     */
    private boolean checkIfFound(int position, String profileId) {
        if (this.getCurrentItems().get(position) instanceof ProfileId && ((ProfileId) this.getCurrentItems().get(position)).getId().equals(profileId)) {
            this.selectedPosition[0] = position;
            this.binding.matchesRecyclerView.scrollToPosition(position);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new location card adapter from this profile type's card items each time the panel
     * is shown.
     */
    private void setupSuggestionAdapter() {
        LocationCardAdapter adapter = new LocationCardAdapter(LocationCardItems.INSTANCE.get(profileType));
        this.binding.locationCardRecyclerView.setAdapter(adapter);
    }

    /**
     * Applies the gradient text, shows the card, then plays the bounce, which runs only if one is
     * pending.
     */
    private void showSimilarCard() {
        applyGradientText(binding.coachCard.coachText, R.color.orange_1, R.color.red_23);
        binding.coachCard.getRoot().setVisibility(View.VISIBLE);
        animateSimilarCard();
    }

    private void setupClickListeners() {
        this.binding.searchBar.refineFab.setOnClickListener(this);
        this.binding.searchBar.switchBackLocationImageView.setOnClickListener(this);
        this.binding.searchBar.switchBackToMyLocationLayout.setOnClickListener(this);
        this.binding.searchOverlay.setOnClickListener(view -> onClearSearch(view));
        this.binding.searchBar.searchIcon.setOnClickListener(view -> this.onSearchIconClick(view));
    }

    /**
     * The loading field keeps the real value even when the spinner is forced off below, so
     * updateEmptyState still sees a running load. The empty state is checked 250 ms later.
     */
    private void setLoading(boolean isLoading) {
        loading = isLoading;
        // IMPORTANT: Don't show swipe refresh if location panel is visible
        if (canShowLocation()) {
            isLoading = false;
        }
        binding.swipeRefreshLayout.setRefreshing(isLoading);
        postUpdateEmptyState();
    }

    private void setupLocationHandler() {
        // A view made again replaces the handler of the previous view on the fragment's lifecycle.
        if (this.locationHandler != null) {
            getLifecycle().removeObserver(this.locationHandler);
        }
        // The new handler gets this fragment as its LocationCaptureListener.
        this.locationHandler = new ZalvaraLocationCaptureHandler(getActivity(), locationCaptureConfig, locationSettings, locationProvider, this);
        getLifecycle().addObserver(locationHandler);
    }

    /**
     * Lays out place predictions; the adapter reports taps through onPredictionSelected.
     */
    private void setupSuggestionsAdapter() {
        PreCachingLayoutManager manager = new PreCachingLayoutManager(this.getActivity(), 600);
        this.binding.suggestionsRecyclerView.setLayoutManager(manager);
        this.suggestionsAdapter = new PlaceSuggestionAdapter(this);
        this.binding.suggestionsRecyclerView.setAdapter(this.suggestionsAdapter);
    }

    /**
     * Shows the no-results row only for a non-empty query, wrapped in quotes: Pune becomes "Pune".
     */
    private void showEmptySearch() {
        String query = binding.searchBar.searchEditText.getText().toString();
        if (query.length() != 0) {
            String quotedQuery = "\"" + query + "\"";
            binding.noResults.noResultsText.setText(quotedQuery);
            if (binding.noResults.getRoot().getVisibility() != View.VISIBLE) {
                binding.noResults.getRoot().setVisibility(View.VISIBLE);
            }

            binding.searchBar.nearestCityText.setText(preferenceHelper.getMemberInfo().getNearestCity());
            binding.searchBar.switchBackToMyLocationLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * layoutManager is kept for the position lookups done by the action listener and the
     * coach-card check.
     */
    private void setupRecycler() {
        recyclerView = binding.matchesRecyclerView;
        layoutManager = new PreCachingLayoutManager(getActivity(), 600);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Every param value is cast to String, so the action must carry only String values. The view
     * model is told the report has started. Request 111 brings the outcome back to
     * onActivityResult, which performs the report action.
     */
    private void openReportMisuse(ReportMisuseAction data) {
        Intent intent = new Intent(getContext(), ReportMisuseActivity.class);
        for (String key : data.getParams().keySet()) {
            intent.putExtra(key, (String) data.getParams().get(key));
        }

        matchesViewModel.onReportStarted(data.getProfileId());

        startActivityForResult(intent, 111);
    }

    /**
     * The adapter gets the view model, this fragment as several listeners, the action result
     * listener, and callbacks for retry, switching to the stack view, going to My Matches and
     * scrolling to the end.
     */
    private void setupMatchesAdapter() {
        matchesAdapter = new MatchesListAdapter(getContext(), matchesViewModel,
                this, this, this.actionStateListener, this, profileType, getEventJourney(),
                () -> onRetryAction(), emptyStateHelper, () -> switchToStack(), () -> goToMyMatches(),
                () -> scrollToBottom());


        this.recyclerView.setAdapter(this.matchesAdapter);
        // The scroll-to-top observer registered here is removed in onDestroyView.
        this.matchesAdapter.registerAdapterDataObserver(this.scrollToTopObserver);
    }

    private void showLocationCard() {
        setupSuggestionAdapter();
        binding.locationCardRecyclerView.setVisibility(View.VISIBLE);
    }

    // Inserts a similar-profiles card right after every profile that has similar profiles
    private void insertCardPositions() {
        List items = new ArrayList<>(this.matchesList);
        // gap counts the cards inserted so far and shifts each insert index. With profiles at 0
        // and 2 both having cards, the first card goes in at 1 and the second at 2 + 1 + 1 = 4.
        // Indexes come from the unchanged list, because the loop scans it while inserting into the
        // copy. Only cards with a count above zero are added.
        int gap = 0;

        for (int index = 0; index < this.matchesList.size(); ++index) {
            ListItem object = this.matchesList.get(index);
            if (object instanceof ProfileId) {
                SimilarProfilesCard cardData = this.similarProfilesStore.getCard((ProfileId) object);
                if (cardData != null && cardData.getCount() > 0) {
                    items.add(index + 1 + gap, SimilarCardItem.from(cardData));
                    ++gap;
                }
            }
        }

        // The working list is refilled in place, so it stays the same list object.
        this.matchesList.clear();
        this.matchesList.addAll(items);
    }

    /**
     * Shows a Balloon tooltip under the switch-back icon; tapping it dismisses it.
     */
    private void showLocationTooltip() {
        Balloon.Builder builder = new Balloon.Builder(requireContext());
        builder.setArrowPosition(0.12f);
        builder.setLayout(R.layout.switch_back_to_your_location_near_me_tooltip);
        builder.setArrowOrientation(ArrowOrientation.TOP);
        builder.setCornerRadius(6.0f);
        builder.setArrowSize(7);
        builder.setArrowDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tooltip_arrow));
        builder.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.verification_popup_background));
        builder.setDismissWhenClicked(true);
        Balloon balloon = builder.build();
        balloon.showAlignBottom(this.binding.searchBar.switchBackLocationImageView);
    }

    /**
     * The location panel may show only while no refine is applied and the location cards config is
     * enabled.
     */
    private boolean canShowLocation() {
        return !refineApplied && locationCardsConfig.isEnabled();
    }

    /**
     * Copies each param as an extra; null params give a bare intent.
     */
    private void openPaymentPlans(Map<String, String> params) {
        Intent intent = new Intent(getContext(), PaymentPlansActivity.class);
        if (params != null) {
            Iterator keys = params.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                intent.putExtra(key, params.get(key));
            }
        }

        startActivity(intent);
    }

    /**
     * Handles each state from the view model; null is ignored. Loading, error and success states
     * set the spinner. The other states are one-shot and call onStateConsumed so they are not
     * handled twice.
     */
    private void handleListState(MatchesListState matchesListState) {
        if (matchesListState != null) {
            if (matchesListState instanceof LoadingState) {
                // Loading also re-evaluates the location panel and blanks the hint.
                setLoading(((LoadingState) matchesListState).getLoading());
                updateLocationPanel();
                clearSearchHint();
            } else if (matchesListState instanceof ErrorState) {
                setLoading(false);
                ErrorState errorState = (ErrorState) matchesListState;
                // The error popup shows only while the tab is visible and the base class allows
                // it; the location panel is hidden either way.
                if (getUserVisibleHint() && canShowErrorDialog()) {
                    showAlertPopup(errorState.getHeader(), errorState.getMessage());
                }
                binding.locationCardRecyclerView.setVisibility(View.GONE);
            } else if (matchesListState instanceof SuccessState) {
                setLoading(false);
                // The refined flag drives both the adapter and the refine button tint.
                matchesAdapter.setRefined(((SuccessState) matchesListState).isRefined());
                applyHeaderTint(((SuccessState) matchesListState).isRefined());
                binding.locationCardRecyclerView.setVisibility(View.GONE);
            } else if (matchesListState instanceof ShowFreeItsAMatch) {
                ItsAMatchLauncher.INSTANCE.launch(getActivity(), (ShowFreeItsAMatch) matchesListState);
                matchesViewModel.onStateConsumed();
                binding.locationCardRecyclerView.setVisibility(View.GONE);
            } else if (matchesListState instanceof ShowSimilarProfileView) {
                // The profile's cards are shown through the adapter's card states, without a
                // rebuild.
                this.matchesViewModel.onStateConsumed();
                applyProfileCardMap();
                trackSimilarProfiles(SimilarProfilesTracking.Events.listing_similar_profiles_pagination_loaded.name(), ((ShowSimilarProfileView) matchesListState).getProfileId().getId(), null);

            } else if (matchesListState instanceof ShowSimilarProfileViewWithCustomPositionCard) {
                // Consumes the state first, then rebuilds with the profile id. With custom
                // positions enabled, the card goes in after that profile and the list scrolls to
                // it.
                this.matchesViewModel.onStateConsumed();

                String id = ((ShowSimilarProfileViewWithCustomPositionCard) matchesListState).getProfileId().getId();

                refreshMatches(id);
                trackSimilarProfiles(SimilarProfilesTracking.Events.listing_similar_profiles_loaded.name(), id, null);

            } else if (matchesListState instanceof SimilarProfileNotAvailable) {
                SimilarProfileNotAvailable event = (SimilarProfileNotAvailable) matchesListState;

                // The message goes through the host's onError when the host is a BaseActivity, and
                // through this fragment's onError otherwise. Tracking runs whether or not the user
                // is told.
                if (event.getNotifyUser()) {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).onError(getString(R.string.no_similar_profiles));
                    } else {
                        onError(getString(R.string.no_similar_profiles));
                    }
                }

                this.matchesViewModel.onStateConsumed();
                trackSimilarProfiles(SimilarProfilesTracking.Events.listing_similar_profiles_not_available.name(), event.getProfileId().getId(), null);
            }
        }
    }

    // Shows the coach card once the list is scrolled past the similar-profiles header
    private void showLocationTooltipIfNeeded() {
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        // With the header at 7, a first visible position of 5 hides the card and 7 or 9 shows it,
        // while -1 (nothing laid out) changes nothing. With no header the card hides.
        if (this.similarProfilePosition == -1) {
            this.coachCardActive = false;
            this.hideCoachCard();
        } else if (firstVisible != -1) {
            if (firstVisible < this.similarProfilePosition) {
                this.coachCardActive = false;
                this.hideCoachCard();
            } else {
                this.coachCardActive = true;
                this.showSimilarCard();
            }
        }

    }

    /**
     * Hides the coach card while the user types and brings it back on blur if the scroll position
     * still calls for it.
     */
    private void onSearchFocusChanged(View view, boolean focused) {
        this.editTextFocused.set(focused);
        if (focused) {
            this.enterSearchMode();
            if (this.coachCardActive) {
                this.hideCoachCard();
            }
        } else {
            this.exitSearchMode();
            if (this.coachCardActive) {
                this.showSimilarCard();
            }
        }

    }

    /**
     * Builds one analytics event for a viewed card. Journey properties are added last, so a
     * journey key with the same name replaces a value set above.
     */
    private void trackCardViewed(TrackableEvent trackableEvent, String profileId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", trackableEvent);
        params.put("profile_id", profileId);
        params.put("cache", "true");
        params.put("position", position);
        params.putAll(this.getEventJourney().getProperties());
        this.analyticsTracker.track(params);
    }

    private void onPlaceSelectedPair(Pair selection) {
        this.onPlaceSelected((Place) selection.getFirst(), (String) selection.getSecond());
    }

    private void trackProfileView(String profileId) {
        Map<String, Object> params = new HashMap<>();
        params.put("profile_id", profileId);
        params.putAll(this.getEventJourney().getProperties());
        // Here event_type is put after the journey properties, so it wins over a journey key of
        // the same name.
        params.put("event_type", TrackableEvent.profile_view_from_list.toString());
        this.analyticsTracker.track(params);
    }

    /**
     * An empty name keeps the current hint.
     */
    private void onSearchHintChanged(SearchHint hint) {
        if (hint.getLocationName().length() != 0) {
            this.updateHint(hint.getLocationName(), hint.isManual());
        }

    }

    /**
     * Tracks the card that settled after a scroll. Old timers are cancelled first, so only the
     * latest settled card is followed. The card is chosen by trying, in order,
     * lastVisiblePosition, the first completely visible, the last completely visible and the first
     * visible position. A profile card gets matches_card_viewed at once, scroll_past after 1 s and
     * scroll_view after 5 s. If the list settles on another card after 3 s, the first card gets
     * only scroll_past.
     */
    private void scheduleVisibilityTracking(RecyclerView recyclerView) {
        if (viewTimer != null) {
            viewTimer.cancel();
            viewTimer = null;
        }

        if (scrollPastTimer != null) {
            scrollPastTimer.cancel();
            scrollPastTimer = null;
        }

        // After onDestroyView the recycler has no adapter, and nothing is tracked.
        MatchesListAdapter adapter = (MatchesListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition();
            int firstCompletelyVisible = manager.findFirstCompletelyVisibleItemPosition();
            int firstVisible = manager.findFirstVisibleItemPosition();
            View cardView = manager.findViewByPosition(this.lastVisiblePosition);
            if (cardView == null) {
                cardView = manager.findViewByPosition(firstCompletelyVisible);
            }

            cardView = cardView != null ? cardView : manager.findViewByPosition(lastCompletelyVisible);
            cardView = cardView != null ? cardView : manager.findViewByPosition(firstVisible);
            if (cardView != null) {
                // getChildAdapterPosition gives -1 for a view with no adapter position, so the
                // index check guards the list lookup.
                int position = recyclerView.getChildAdapterPosition(cardView);
                if (position >= 0) {
                    // Only profile items are tracked; banners and other cards are skipped.
                    if (adapter.getItems().get(position) instanceof ProfileId) {
                        final String profileId = ((ProfileId) adapter.getItems().get(position)).getId();
                        final List ids = new ArrayList<>();
                        ids.add(profileId);
                        trackCardViewed(TrackableEvent.matches_card_viewed, profileId, position);
                        // Each timer filters against the ids already stored for its event, so a
                        // card is reported once per event name while the store keeps it.
                        scrollPastTimer = new CountDownTimer(1000, 100) {
                            @Override
                            public void onFinish() {
                                ImmutableList<String> unseen = NearMeMatchesFragment.this.filterUnseen(NearMeMatchesFragment.this.batchTracker.getTracked("scroll_past"), ids);
                                NearMeMatchesFragment.this.trackBatch("scroll_past", unseen);
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                        };
                        scrollPastTimer.start();
                        viewTimer = new CountDownTimer(5000, 1000) {
                            @Override
                            public void onFinish() {
                                ImmutableList<String> unseen = NearMeMatchesFragment.this.filterUnseen(NearMeMatchesFragment.this.batchTracker.getTracked("scroll_view"), ids);
                                NearMeMatchesFragment.this.trackBatch("scroll_view", unseen);
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                        };

                        viewTimer.start();
                    }
                }
            }
        }
    }

    private Unit onLocationRefresh() {
        resetLocation();
        return Unit.INSTANCE;
    }

    /**
     * Runs on the background executor. Each id is stored before it is sent, and the stored ids are
     * what filterUnseen checks next time.
     */
    private void trackBatch(final String eventId, final List<String> list) {
        executorProvider.background().execute(new Runnable() {
            @Override
            public void run() {
                for (String id : list) {
                    batchTracker.add(eventId, id);
                    trueViewTracker.track(getEventJourney(), eventId, id);
                }

            }
        });
    }

    /**
     * Main-thread step for a rebuild without a scroll target.
     */
    private void applyItemsDelayed(List list) {
        setMatchesItems(list);
    }

    private void trackSimilarProfiles(String event, String profileId, Status status) {
        this.similarProfilesTracker.trackEvent(event, this.profileType, status, profileId);
    }

    /**
     * Runs on the executor thread. A null pendingItems leaves the working list as it is, and an
     * empty one clears it so the empty state shows. Otherwise the list is copied in, completion
     * cards are reset and inserted, banners are merged, and the filter pass runs when both buckets
     * are B. A copy is posted, so the main thread never shares the buffer this thread changes.
     */
    private void loadMatchesWorker() {
        if (pendingItems != null) {
            matchesList.clear();
            if (!pendingItems.isEmpty()) {
                matchesList.addAll(pendingItems);
                completeProfileHelper.reset();
                completeProfileHelper.insertCards(matchesList);
                List<ListItem> merged = matchesListComposer.mergeBanners(matchesList, prefetchedItems, getProfileType());
                // Filter values are read from the filter repository at the time of the rebuild.
                if (nearMeBucket == ExperimentBucket.B && secondaryBucket == ExperimentBucket.B) {
                    merged = this.matchesListComposer.applyFilters(merged, this.filterRepo.get(new FilterRequest()).getValues());
                }

                matchesList.clear();
                matchesList.addAll(merged);
            }
        }

        final List<ListItem> snapshot = this.copyMatchesList();
        mainHandler.post(() -> applyItemsDelayed(snapshot));
    }

    /**
     * ENTRY_SOURCE is -1 when the argument is missing. getArguments must be non-null, which
     * readArguments ensures before calling this.
     */
    private void trackListingView() {
        Map<String, Object> params = new HashMap<>();
        params.put("profile_type", profileType);
        params.put("ENTRY_SOURCE", getArguments().getInt("ENTRY_SOURCE", -1));
        params.put("event_type", TrackableEvent.listing_view);
        analyticsTracker.track(params);
    }

    /**
     * Shows the snapshot, then, with custom positions and a profile id, smooth-scrolls to the slot
     * after the profile: a profile at 4 scrolls to 5.
     */
    private void applyItemsAndScroll(List list, String profileId) {
        setMatchesItems(list);
        if (similarProfileCase.isCustomPositionEnabled() && profileId != null) {
            int position = findPositionOfProfile(list, profileId);
            binding.matchesRecyclerView.smoothScrollToPosition(position);
        }

    }

    private List<ListItem> copyMatchesList() {
        ArrayList<ListItem> copy = new ArrayList<>();
        if (matchesList != null) {
            copy.addAll(matchesList);
        }

        return copy;
    }

    /**
     * Same rebuild as loadMatchesWorker, followed by similar-profile card insertion. The insertion
     * also runs when pendingItems is null, over the list already in the buffer.
     */
    private void loadMatchesForSearch(String profileId) {
        if (pendingItems != null) {
            matchesList.clear();
            if (!pendingItems.isEmpty()) {
                matchesList.addAll(pendingItems);
                completeProfileHelper.reset();
                completeProfileHelper.insertCards(matchesList);
                List<ListItem> merged = matchesListComposer.mergeBanners(matchesList, prefetchedItems, getProfileType());
                if (nearMeBucket == ExperimentBucket.B && secondaryBucket == ExperimentBucket.B) {
                    merged = this.matchesListComposer.applyFilters(merged, this.filterRepo.get(new FilterRequest()).getValues());
                }

                matchesList.clear();
                matchesList.addAll(merged);
            }
        }

        insertCardPositions();

        final List<ListItem> snapshot = this.copyMatchesList();
        this.mainHandler.post(() -> applyItemsAndScroll(snapshot, profileId));
    }

    /**
     * Clears and hides everything tied to suggestions when the field is empty; handleSearchText
     * deals with non-empty text.
     */
    private void handleAutocompleteText(String text) {
        if (text.length() == 0) {
            suggestionsAdapter.setPredictions(new ArrayList<>());
            binding.suggestionsRecyclerView.setVisibility(View.GONE);
            binding.searchBar.switchBackToMyLocationLayout.setVisibility(View.GONE);
            binding.noResults.getRoot().setVisibility(View.GONE);
        }

    }

    private void updateEmptyState() {
        // The empty view replaces the list only once loading has ended with an empty list. It also
        // hides the bottom sheet when that sheet exists.
        if (emptyResults && !loading) {
            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
            binding.matchesRecyclerView.setVisibility(View.GONE);
            if (!similarProfileCase.isBottomSheetDisabled()) {
                cardBottomSheet.setVisible(false);
            }
        } else {
            binding.emptyState.getRoot().setVisibility(View.GONE);
            binding.matchesRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A tap on the search overlay leaves search mode.
     */
    private void onClearSearch(View view) {
        binding.searchBar.searchEditText.clearFocus();
        ZalvaraUtils.hideKeyboard(binding.searchBar.searchEditText);
        exitSearchMode();
    }

    /**
     * Checks the empty state 250 ms later. Each call posts its own check, so the last one to run
     * sees the final flags.
     */
    private void postUpdateEmptyState() {
        this.mainHandler.postDelayed(() -> updateEmptyState(), 250);
    }

    /**
     * The icon's tag shows the state: the search tag focuses the field, and the cross tag set by
     * enterSearchMode closes search.
     */
    private void onSearchIconClick(View view) {
        if (getString(R.string.search_icon_click).equals(binding.searchBar.searchIcon.getTag())) {
            binding.searchBar.searchEditText.requestFocus();
        } else {
            binding.searchBar.searchEditText.clearFocus();
            ZalvaraUtils.hideKeyboard(binding.searchBar.searchEditText);
            exitSearchMode();
        }

    }

    private void applyHeaderTint(boolean refined) {
        if (refined) {
            applyBlueTint();
        } else {
            applyWhiteTint();
        }

    }

    /**
     * Sets the composer's global refresh-required flag, then rebuilds from the current
     * pendingItems.
     */
    private Unit onRetryAction() {
        MatchesListComposer.Companion.setRefreshRequired(true);
        this.refreshMatches(null);
        return Unit.INSTANCE;
    }

    /**
     * Loads the bounce animation only when one is pending and attaches it to the coach card.
     */
    private void animateSimilarCard() {
        if (this.coachAnimationPending) {
            this.coachAnimationPending = false;
            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.simple_bounce);
            this.binding.coachCard.getRoot().setAnimation(animation);
        }

    }

    /**
     * Acts only when the parent fragment is a MatchesStackHost, and tracks the switch in that
     * case.
     */
    private Unit switchToStack() {
        if (getParentFragment() instanceof MatchesStackHost) {
            ((MatchesStackHost) getParentFragment()).switchToStack();
            this.viewTracking.track(new ViewTrackingEvent(Events.switch_to_stack, ""));
        }

        return null;
    }

    /**
     * Observers are bound to the view lifecycle, so they stop with the view.
     */
    private void observeViewModels() {
        this.matchesViewModel.getListState().observe(this.getViewLifecycleOwner(), matchesListState -> handleListState(matchesListState));
        this.matchesViewModel.getMessages().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (message != null) {
                    Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_SHORT)
                            .show();
                }

            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each change trims the text, schedules the empty-text check, may start a search,
                // and hides the no-results row until new results decide it.
                String text = editable.toString().trim();
                scheduleAutocomplete(text);
                handleSearchText(text);
                NearMeMatchesFragment.this.binding.noResults.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }
        };
        binding.searchBar.searchEditText.addTextChangedListener(watcher);
        searchViewModel.getSearchResults().observe(getViewLifecycleOwner(), new Observer<PlacesSearchState>() {
            @Override
            public void onChanged(PlacesSearchState state) {
                if (state instanceof PlacesSearchResults) {
                    showAutocompleteResults(((PlacesSearchResults) state).getPredictions());
                } else if (state instanceof PlacesSearchEmpty) {
                    showEmptySearch();
                }
            }
        });
        binding.searchBar.searchEditText.setOnFocusChangeListener((view, focused) -> onSearchFocusChanged(view, focused));
        // A picked prediction comes back as a (place, name) pair and onPlaceSelected applies it.
        searchViewModel.getSelectedPlace().observe(getViewLifecycleOwner(), place -> onPlaceSelectedPair(place));
        matchesViewModel.getSearchHint().observe(getViewLifecycleOwner(), hint -> onSearchHintChanged(hint));
        // A location reset signalled through the notifier reverts to the device location.
        locationResetNotifier.observe(getViewLifecycleOwner(), () -> onLocationRefresh());
    }

    /**
     * Redirects only when resumed and visible to the user, setting the switcher's static
     * openListing flag first.
     */
    private Unit goToMyMatches() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && getUserVisibleHint()) {
            MatchesSwitcherFragment.openListing = true;
            RedirectionsKt.goToMyMatches(requireContext());
        }
        return null;
    }

    /**
     * Asks the location handler for a location.
     */
    @Override
    public void stopLocationUpdates() {
        locationHandler.requestLocation();
    }

    /**
     * Clears the manual-place state on the switch icon, then sends the device location.
     */
    @Override
    public void resetLocation() {
        resetLocationSwitch();
        applyCurrentLocation();
    }

    /**
     * Dispatches card actions by type; returning false leaves unknown states to the caller.
     */
    @Override
    public boolean onActionStateReceived(ActionState state) {
        if (state instanceof PaymentPlansAction) {
            openPaymentPlans(((PaymentPlansAction) state).getParams());
            return true;
        }
        if (state instanceof ReportMisuseAction) {
            openReportMisuse((ReportMisuseAction) state);
            return true;
        }
        // Plain action results go to the view model, without the connect follow-up that
        // actionStateListener runs.
        if (state instanceof ActionResultState) {
            matchesViewModel.onActionResponse(((ActionResultState) state).getResource());
            return true;
        }
        if (state instanceof OpenChatAction) {
            openPrivateChat(((OpenChatAction) state).getParams());
            return true;
        }
        // Tells the options handler, loads similar profiles with flags (true, false) and tracks
        // the trigger. The outcome returns as list states.
        if (state instanceof SimilarProfilesAction) {
            this.optionsHandler.onOptionSelected();
            String id = ((SimilarProfilesAction) state).getProfileId().getId();
            matchesViewModel.loadSimilarProfiles(new ProfileId(id), true, false);
            this.trackSimilarProfiles(SimilarProfilesTracking.Events.listing_triggered_from_options.name(), id, null);
            return true;
        }
        return false;
    }

    /**
     * employers and colleges use mode 423, and any other type uses 442. The text comes from the
     * card for that type, and the result returns as request 3432.
     */
    public void openSearchActivity(String type, int position, CompleteProfileCardData cardData) {
        int mode;
        if (!type.equals("employers") && !type.equals("colleges")) {
            mode = 442;
        } else {
            mode = 423;
        }

        Intent intent = new Intent().setClassName(requireContext(), "com.zalvara.android.ui.complete_your_profile.search.SearchActivity");
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("mode", mode);
        intent.putExtra("text", cardData.getData(type));
        if (cardData instanceof NoEmployerDetailsCardData) {
            intent.putExtra("hint", ((NoEmployerDetailsCardData) cardData).getHintType());
        }

        // Swaps the default enter animation for a fade-in; getActivity must be non-null here.
        this.startActivityForResult(intent, 3432);
        this.getActivity().overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * Reads mini profiles from a new MiniProfileCache, asking for 10.
     */
    public List<MiniProfileData> getSampleMiniProfiles() {
        return new MiniProfileCache().getProfiles(10);
    }

    /**
     * Records the stoppage, then asks the handler for a location again.
     */
    @Override
    public void onLocationStoppage() {
        StoppageTracker.track(StoppageItem.LOCAL_STOPPAGES);
        locationHandler.requestLocation();
    }

    /**
     * The view model resolves the prediction; its selected-place observer then applies it.
     */
    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {
        searchViewModel.selectPrediction(prediction);
        ZalvaraUtils.hideKeyboard(binding.searchBar.searchEditText);
    }

    /**
     * Forwards visibility only while this fragment is visible and no detail screen is open.
     */
    @Override
    public void onItemVisible(int position) {
        if (this.isVisible() && this.reportVisibility) {
            this.matchesViewModel.onItemVisible(position);
        }

    }

    /**
     * Wires swipe refresh to onRefresh, builds and attaches the bottom sheet when it is enabled,
     * then sets the click listeners. The sheet's listener callbacks do nothing.
     */
    protected void setupCardBottomSheet(View view) {
        ZalvaraUtils.getCardViewImgHeight(this.getActivity());
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);
        if (!similarProfileCase.isBottomSheetDisabled()) {
            this.cardBottomSheet = new ProfileActionBottomSheet(this.getActivity(), new ProfileActionBottomSheetListener() {
                @Override
                public void onDismissed() {
                }

                @Override
                public void onShown() {
                }

                @Override
                public void onActionTaken() {
                }
            }, false, eventTracker);
            cardBottomSheet.attach(view);
        }
        this.setupClickListeners();
    }

    /**
     * Ignores taps while a search is open. source becomes the search type, and cardType becomes
     * the position extra.
     */
    @Override
    public void openSearchFromCard(int cardType, CompleteProfileCardData cardData, String source) {
        if (itemClickInProgress) {
            return;
        }
        itemClickInProgress = true;
        openSearchActivity(source, cardType, cardData);
        // The card is kept for the 3432 result, which arrives later on the main thread.
        lastCardData = cardData;
    }

    /**
     * Formats the string resource with extra and shows it as a message.
     */
    public void showSnackbar(int msgId, String extra) {
        showMessage(getString(msgId, extra));
    }

    @Override
    public ProfileTypeConstants getProfileType() {
        return this.profileType;
    }

    @Override
    public SCREEN getScreenID() {
        return SCREEN.LISTING;
    }

    /**
     * Stores the location and sends it with the "true" flag and no place name.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        searchViewModel.setCurrentLocation(location);
        matchesViewModel.updateLocation(String.valueOf(true), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "");
    }

    /**
     * Opens the detail screen for a card. The intent carries the tapped position and the ids of
     * every profile item currently shown, in display order. Visibility reporting stops until the
     * return, and reentering is cleared so the result branch can restore the scroll. Request code
     * 924 brings the result back.
     */
    @Override
    public void openDetail(View view, String profileId, int position, ProfileTypeConstants profileType, EventJourney journey, boolean scrollToPrefs) {
        if (getContext() == null) {
            return;
        }

        trackProfileView(profileId);
        selectedPosition[0] = position;
        Intent intent = this.intentFactory.create();
        Bundle bundle = new Bundle();
        bundle.putString("profile_type", profileType.toString());
        bundle.putString("profile_id", profileId);
        bundle.putInt("selected_position", position);
        bundle.putBoolean("scroll_to_prefs", scrollToPrefs);
        ArrayList<String> ids = new ArrayList<>(getCurrentItems().size());
        Iterator iterator = this.getCurrentItems().iterator();

        while (iterator.hasNext()) {
            ListItem item = (ListItem) iterator.next();
            if (item instanceof ProfileId) {
                ids.add(((ProfileId) item).getId());
            }
        }

        bundle.putStringArrayList("profiles", ids);
        intent.putExtras(bundle);
        this.reportVisibility = false;
        this.reentering = false;
        ActivityOptionsCompat transition = ActivityOptionsCompat.makeSceneTransitionAnimation(this.requireActivity());
        // With a journey, the journey is added to the intent and the four-argument
        // startActivityForResult overload is used.
        if (journey != null) {
            BaseFragment.addEventJourney(intent, journey);
            startActivityForResult(intent, 924, transition.toBundle(), false);
        } else {
            startActivityForResult(intent, 924, transition.toBundle());
        }

    }

    @Override
    public void onDialogDismissed() {
        hideLocationPanel();
    }

    /**
     * Hides the panel and shows the denied sheet, which appears at most once.
     */
    @Override
    public void onPermissionDenied() {
        hideLocationPanel();
        showLocationPermissionDenied();
    }

    /**
     * Photo prompt cards open the image picker. After a pick, the list scrolls one card up when
     * position is above 1 (5 goes to 4), and the adapter is told the photo was uploaded. Refine
     * cards open refine, and redirect cards track the event and open the My Matches panel.
     */
    @Override
    public void onCardAction(int position, ListItem item, String eventReferrer, String eventLoc) {
        if (item instanceof ProfileWithoutPhotoCardData || item instanceof ProfileWithoutPhotoCardDataAlternate) {
            showImagePicker(eventReferrer, eventLoc, new ImagePickerBottomSheetFragment.Listener() {
                @Override
                public void onImageSelected(int source) {
                    if (position > 1) {
                        recyclerView.smoothScrollToPosition(position - 1);
                    }
                    matchesAdapter.onPhotoUploaded();
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (item instanceof MatchesRefineData) {
            openRefine();
        } else if (item instanceof MatchesRedirectMatchesData) {
            locationTracking.track(preferenceHelper.getMemberId(), LocationBasedNearMeTracking.State.GO_TO_MY_MATCHES_FROM_NEAR_ME);
            this.sentSignalToOpenSelectedPanel(AppConstants.PANEL_ITEMS.MY_MATCHES);
        }
    }

    /**
     * Called by the host when returning from detail. It acts only if a detail screen was opened
     * here and the adapter still exists, and data must be non-null. It scrolls back to the
     * returned profile and postpones the enter transition. On the next pre-draw it sets that
     * card's photo as the shared element and starts the transition.
     */
    public void onActivityReenter(int resultCode, Intent data) {
        reentering = true;
        if (!reportVisibility) {
            if (matchesAdapter != null) {
                MediaSharedElementCallback sharedElementCallback = new MediaSharedElementCallback();
                getActivity().setExitSharedElementCallback(sharedElementCallback);
                int pos = data.getIntExtra("selected_position", 0);
                afterComingFromDetail(data.getStringExtra("profile_id"), pos);
                // Above LOLLIPOP, a listener detaches the shared-element callback once the exit
                // transition ends or is cancelled.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    getActivity().supportPostponeEnterTransition();
                    getActivity().getWindow().getSharedElementExitTransition().addListener(new TransitionCallback() {
                        @TargetApi(21)
                        private void detachCallbacks() {
                            if (getActivity() != null) {
                                getActivity().getWindow().getSharedElementExitTransition().removeListener(this);
                                getActivity().setExitSharedElementCallback((SharedElementCallback) null);
                            }

                        }

                        @Override
                        public void onTransitionCancel(Transition transition) {
                            detachCallbacks();
                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            detachCallbacks();
                        }
                    });
                }

                recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recyclerView.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        // checkIfFound has just updated selectedPosition if the profile was found.
                        // A holder of another type gets no shared element, but the transition
                        // still starts.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition[0]);
                        if (viewHolder instanceof ProfileCardDelegate.ProfileViewHolder) {
                            ProfileCardDelegate.ProfileViewHolder holder = (ProfileCardDelegate.ProfileViewHolder) viewHolder;
                            sharedElementCallback.setSharedElementViews(holder.getBinding().getProfileCard().getBinding().getProfilePhoto());
                        }

                        getActivity().supportStartPostponedEnterTransition();
                        return true;
                    }
                });
            }

        }
    }

    /**
     * Dispatches by request code: 111 for report, 924 for detail, 2022 for the returned position,
     * 2026 for loading similar profiles, 3432 for the completion search, and 12132 and 12133 for
     * snackbars. Any other code, including refine's 122, reaches the last branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 111) {
            if (requestCode != 924) {
                if (requestCode != 2022) {
                    if (requestCode != 2026) {
                        if (requestCode != 3432) {
                            if (requestCode != 12132) {
                                if (requestCode != 12133) {
                                    // Last branch: the bottom sheet hides, result 123 marks a
                                    // refine as applied and refines, and 253 opens the call
                                    // dialog.
                                    if (!similarProfileCase.isBottomSheetDisabled()) {
                                        cardBottomSheet.setVisible(false);
                                    }

                                    if (resultCode == 123) {
                                        refineApplied = true;
                                        refineMatches();
                                    } else if (resultCode == 253) {
                                        new CallSMSDialog(getActivity(), ActivityResponseConstants.SUBMIT_TYPE.PHONE_NO, viewedBatchTracker).showCallDialog();
                                    }
                                } else {
                                    // Only an accept action in an OK result shows the snackbar; a
                                    // cancel redraws the whole list.
                                    if (resultCode == Activity.RESULT_OK) {
                                        String actionType = ItsAMatchDataPremium.parse(data.getStringExtra("data")).getActionType();
                                        if (actionType.equals("accept")) {
                                            // The name is shortened with
                                            // StringUtils.ellipsizeTextEnd and a limit of 8 before
                                            // it goes into the message.
                                            String profileName = StringUtils.ellipsizeTextEnd(data.getStringExtra("profileName"), 8);
                                            showSnackbar(R.string.snackbar_profile_moved_to_accepted_members, profileName);
                                        }
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                        matchesAdapter.notifyDataSetChanged();
                                    }

                                }
                            } else {
                                // Shows the accepted snackbar whenever data is present, whatever
                                // the result code.
                                if (data != null) {
                                    String profileName = StringUtils.ellipsizeTextEnd(data.getStringExtra("profileName"), 8);
                                    showSnackbar(R.string.snackbar_profile_moved_to_accepted_members, profileName);
                                }

                            }
                        } else {
                            // Clears the click guard for any result, then applies an OK result's
                            // extras to the saved card.
                            itemClickInProgress = false;
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                CompleteYourProfileHelper.applySearchResult(data.getExtras(), lastCardData);
                            }

                        }
                    } else if (similarProfileCase.isEnabledFor(profileType)) {
                        // Runs only when similar profiles are enabled for this type, the tab is
                        // visible and the result carries a profile_id.
                        if (getUserVisibleHint() && data != null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                String profileId = bundle.getString("profile_id", null);
                                if (profileId != null) {
                                    matchesViewModel.loadSimilarProfiles(new ProfileId(profileId), false, true);
                                }
                            }
                        }
                    }
                } else if (similarProfileCase.isCustomPositionEnabled()) {
                    // With custom positions the adapter jumps to the detail screen's last
                    // position (0 without a result intent). Otherwise the bottom sheet, when
                    // enabled, is fed cached mini profiles, or only made visible when the cache
                    // is empty.
                    int currentPosition = data != null ? data.getIntExtra("CURRENT_POSITION", 0) : 0;
                    matchesAdapter.onReturnedToPosition(currentPosition);
                } else if (getUserVisibleHint() && !similarProfileCase.isBottomSheetDisabled()) {
                    List<MiniProfileData> profiles = getSampleMiniProfiles();
                    if (profiles.size() > 0) {
                        int currentPosition = data != null ? data.getIntExtra("CURRENT_POSITION", 0) : 0;
                        this.cardBottomSheet.show(profiles, currentPosition);
                    } else {
                        this.cardBottomSheet.setVisible(true);
                    }
                }
            } else if (data != null && !this.reentering) {
                // Restores the scroll to the returned profile unless onActivityReenter already
                // did. Reporting stays off until scrollToProfile turns it back on.
                this.reportVisibility = false;
                int position = data.getIntExtra("selected_position", 0);
                this.afterComingFromDetail(data.getStringExtra("profile_id"), position);
            }
        } else {
            // Turns the result extras into a map and performs a report action only when the map is
            // not empty.
            Map<String, String> params = ViewExtensionsKt.toMap(data);
            if (!params.isEmpty()) {
                matchesViewModel.performAction("report", params, false, "");
            }
        }

    }

    /**
     * The refine button opens refine. The switch icon acts only while its tag is enabled, which
     * happens after a different place was picked; the switch-back row acts every time. Both send
     * the device location and reset the icon.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.fab_matches_refine_with_location) {
            if (id != R.id.switch_back_location_image_view) {
                if (id == R.id.switch_back_to_my_location_layout) {
                    applyCurrentLocation();
                    resetLocationSwitch();
                }
            } else if (binding.searchBar.switchBackLocationImageView.getTag().equals(getString(R.string.back_to_reg_location_enabled))) {
                binding.searchBar.searchEditText.clearFocus();
                applyCurrentLocation();
                resetLocationSwitch();
            }
        } else {
            openRefine();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because readArguments below already tracks through
        // analyticsTracker.
        DependencyGraph.INSTANCE.inject(this);
        this.batchTracker = ViewedProfilesStore.getInstance(this.getActivity());
        // Sets profileType, which setUserVisibleHint needs before it does any work.
        this.readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentNearMeMatchesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Releases view-bound state. The adapter is detached and dropped, so getCurrentItems returns
     * an empty list and setMatchesItems skips the adapter. The listing is then cleaned, and every
     * post queued on mainHandler is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With viewCreated false, onMatchesLoaded ignores lists that arrive after the view is
        // gone.
        this.viewCreated = false;
        this.recyclerView.setAdapter(null);
        this.matchesAdapter.unregisterAdapterDataObserver(this.scrollToTopObserver);
        this.matchesAdapter = null;
        this.cleanupListing();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rebuild thread lives as long as this fragment.
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }

    /**
     * When the child manager holds any fragment, the result goes only to priming-layer children
     * and the location handler is skipped. With no children, it goes to the handler once a profile
     * type is known.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (fragments.size() > 0) {
            Iterator iterator = fragments.iterator();

            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                if (fragment instanceof NearMePrimingLayerFragment) {
                    ((NearMePrimingLayerFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } else if (this.getProfileType() != null) {
            locationHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Pull-to-refresh asks the view model to reload the matches.
     */
    @Override
    public void onRefresh() {
        matchesViewModel.refreshMatches();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(this.getActivity(), this.trackingName);
    }

    /**
     * viewCreated is set first so lists are accepted, and view models are built before views
     * because the adapter needs one. Loading starts before observers attach. setUserVisibleHint is
     * replayed so the visible-tab work runs now that views exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        this.initViewModels();
        this.initViews(view);
        this.setLoading(true);
        this.observeViewModels();
        this.observeCardData();
        this.setUserVisibleHint(this.getUserVisibleHint());
        this.configureSearchField();
        this.requestLocationPermission();
    }

    /**
     * Removes every priming layer now that a location is known, then sends the location with the
     * "true" flag.
     */
    @Override
    public void onLocationUpdated(Location location) {
        currentLocation = location;
        Iterator iterator = this.getChildFragmentManager().getFragments().iterator();

        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            if (fragment instanceof NearMePrimingLayerFragment) {
                this.getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }

        searchViewModel.setCurrentLocation(location);
        matchesViewModel.updateLocation(String.valueOf(true), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "");
    }

    /**
     * A null profileType means onCreate has not read the arguments yet, so nothing runs. Becoming
     * visible refreshes location state, may fetch, jumps to the top, shows the bottom sheet and
     * sets the screen log name. It also shows the refine coach mark when both preference keys
     * exist. Becoming hidden cleans the listing and takes focus off search.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (profileType == null) {
            return;
        }
        if (isVisibleToUser) {
            refreshLocationState();
            requestLocationIfNeeded();

            try {
                // The jump is wrapped so that an exception here does not stop the rest of the
                // visible-tab work.
                recyclerView.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!similarProfileCase.isBottomSheetDisabled()) {
                cardBottomSheet.setVisible(true);
            }

            if (screenLogger != null) {
                TrackingHelper.setCustomScreenLogName(screenLogger);
            }

            if (PreferenceUtil.getInstance(getActivity()).hasContainedPreferenceKey("isNewUser") && PreferenceUtil.getInstance(getActivity()).hasContainedPreferenceKey("isFirstSearchVisit")) {
                ZalvaraUtils.showCoachMark(getActivity(), AppConstants.COACH_MARK.REFINE);
            }
        } else {
            cleanupListing();
            binding.searchBar.searchEditText.clearFocus();
        }

    }

    /**
     * Main-thread entry for rebuilt lists. The empty flag is set even when no adapter exists, and
     * the empty state is checked 250 ms later.
     */
    public void setMatchesItems(List<ListItem> items) {
        this.emptyResults = items.isEmpty();
        if (matchesAdapter != null) {
            this.matchesAdapter.setItems(items);
        }

        // indexOf gives the header's index, or -1 when the list has none: a header at 7 gives 7.
        this.similarProfilePosition = items.indexOf(SimilarProfilesHeader.INSTANCE);
        this.postUpdateEmptyState();
    }

    @Override
    public void setUp(View view) {
    }

    @Override
    public void onPermissionBlocked() {
        hideLocationPanel();
        showLocationPermissionDenied();
    }

    /**
     * The picker is added to the activity's fragment manager, not to this fragment's children.
     * commitAllowingStateLoss avoids the exception that commit throws once state has been saved.
     */
    public void showImagePicker(String source, String loc, ImagePickerBottomSheetFragment.Listener listener) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("FirstTimeUser", true);
        arguments.putBoolean("IS_IMPORT_SELECTED_FROM_PREVIOUS_SCREEN", true);
        arguments.putString("eventReferrer", source);
        arguments.putString("eventLoc", loc);
        ImagePickerBottomSheetFragment fragment = new ImagePickerBottomSheetFragment();
        if (listener != null) {
            fragment.setListener(listener);
        }

        fragment.setArguments(arguments);
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "BottomSheet Fragment");
        transaction.commitAllowingStateLoss();
    }
}
