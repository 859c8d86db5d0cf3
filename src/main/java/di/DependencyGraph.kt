/*
 * Builds and holds the app's shared services in one process-wide object, then hands them to
 * screens, cards, holders and workers through overloaded `inject` and `register` methods that
 * assign their fields. `init` must run before anything else. It creates the preferences, the
 * lazily built Retrofit client, the repositories, the trackers and the view model factory that
 * most screens receive. Repositories such as the profile state manager, paging repository and
 * member repository exist once per process. Every view model, card and screen given one of them
 * therefore shares its state. Small helpers such as trackers and use cases are mostly built anew
 * per injection or per view model.
 */
package di

import actionmessages.ProfileActionMessages
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.matches.ui.PremiumLoadMoreDelegate
import app.matches.ui.ProfileCardDelegate
import app.matches.ui.TabItemsProvider
import app.lantetro.SwipeMatchesOnboardingViewModel
import app.profile.state.ProfileStateManager
import app.matches.swipecontainer.SwipeListenerFactory
import app.matches.swipecontainer.SwipeMatchesContainerViewModel
import app.relationship.RelationshipViewModel
import app.profile.di.PayToStayModule
import apprating.AppRatingLauncher
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.AddonsApi
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.AddonsApi_Factory
import com.zalvara.android.data.preference.monetization_of_accept.accept_recieved.BannerPreference
import com.zalvara.android.data.preference.monetization_of_accept.accept_recieved.BannerPreference_Factory
import com.zalvara.android.feature.payment.presentation.ptp_screen.fragment.NewPTPScreenFragment
import com.zalvara.android.ui.payment.pp1_plans.ContextualPaymentOnboardingBottomSheet
import com.zalvara.android.utils.tracking.crossplatform_snow_plow.CrossPlatformProjectTracking
import connectedprofiles.ConnectedProfileRepository
import paymentflow.PaymentFlowTracker
import paytostay.IPayToStayRepo
import paytostay.PayToStayRepo
import ptpscreen.NewPtpViewModel
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.fragment.SwipeMatchesContainerFragment
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker
import connect.ConnectRepo
import demo.DemoUsecase
import journeyfactory.EventJourneyFactory
import kotlinx.coroutines.MainScope
import predictor.SwipePredictor
import profiledetail.ProfileDetailsIntentHandler
import swipepager.SwipePager
import undo.UndoUsecase
import viewtracking.ViewTracking
import broadcast.GlobalBroadcast
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.PreferenceUtil
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.fragment.SwipeMatchesOnboardingFragment
import com.zalvara.android.model.daily_recommendation.DRApi
import com.zalvara.android.model.daily_recommendation.DRRepo
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel
import com.zalvara.android.model.profile.menu.ProfileOptionUseCase
import com.zalvara.android.repo.counts.ProfileListCountRepo
import com.zalvara.android.repo.profile.ProfileApi
import com.zalvara.android.repo.profile.ProfileStateManagerImpl
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment
import com.zalvara.android.ui.inbox.expiring.ExpiringInterestCase
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineDialogFragment
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineSortingViewModel
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.main.MatchesTabPositionUseCase
import com.zalvara.android.ui.matches.revamp.MatchesFragment2
import com.zalvara.android.ui.matches.revamp.MatchesListViewModel
import com.zalvara.android.utils.AppCoroutineDispatchers
import demo.DemoUsecases
import gating.RvGatingCarouselBannerHelper
import itsamatch.ItsAMatchUseCase
import loading.ProfileLoadChecker
import logic.MatchesListLogic
import nearme.NearMeExperimentCase
import paging.PagingRepository
import profilerepo.ProfileRepo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import swipe.SwipeParadigmCase
import title.TitleMapper
import bi.AllowCapture
import com.zalvara.android.feature.location_capture.ZalvaraLocationTracker
import com.zalvara.android.ui.matches.revamp.data.LocationBasedNearMeTracking
import com.zalvara.android.ui.matches.revamp.nearme.LocationPermissionDeniedBottomSheetDialogFragment
import com.zalvara.android.ui.matches.revamp.nearme.NearMePrimingLayerAPI
import com.zalvara.android.ui.matches.revamp.nearme.NearMePrimingLayerFragment
import javax.inject.Provider
import locationcapture.LocationCaptureStatusUpdater
import tx.NearMePrimingLayerViewModel
import tracking.TrackerManager
import com.zalvara.android.feature.similar_profile.SimilarProfilesTracking
import com.zalvara.android.feature.similar_profile.presentation.card.SimilarProfileSingleCard
import my.SimilarProfileCase
import viewmodel.CardViewModel
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment2
import com.zalvara.android.ui.profile.detail.redirection.RedirectionProfileDetailFragment
import com.zalvara.android.ui.profile.pager.BaseProfilePagerFragment2
import com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2
import contextualphoto.ContextualPhotoLauncher
import pastatus.MalePaStatusViewModel
import pastatus.PaStatusApi
import redirect.RedirectionProfileDetailViewModel
import viewmodel.ProfileDetailViewModel
import com.zalvara.android.ui.forgot_password.reset_password.ResetPswdActivity
import resetpassword.ResetPasswordApi
import com.zalvara.android.ui.complete_your_profile.search.SearchActivity
import hu.FilterViewModel
import com.zalvara.android.feature.hq_profile.presentation.ShowHQProfileActivity
import hqprofile.HQProfileViewModel
import hqprofile.ProfessionApi
import tracking.ProjectTracking
import hu.ProfileFieldApi
import hu.SearchViewModel
import resetpassword.ResetPasswordViewModelImpl
import com.zalvara.android.feature.member_photo.presentation.member_photo.fragment.ImagePickerOptionsBottomSheetFragment
import com.zalvara.android.feature.member_photo.presentation.member_photo.fragment.MemberPhotoFragment
import com.zalvara.android.feature.member_photo.presentation.member_photo_full_screen_carousel.fragment.MemberPhotoFullScreenCarouselFragment
import com.zalvara.android.feature.member_photo.presentation.photo_privacy_setting_dialog.fragment.PhotoPrivacySettingDialogFragment
import com.zalvara.android.feature.member_photo.service.MemberPhotoUploaderService
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import carousel.MemberPhotoFullScreenCarouselViewModel
import ee0.SyncUnUploadNewMemberPhotos
import je0.PhotoPrivacySettingViewModel
import kc0.PhotoUploader
import launcher.PhotoUploadLauncher
import mediaselector.ShaadiMediaSelector
import memberphoto.MemberPhotoViewModel
import od0.MemberRepository
import photos.PhotoApi
import uploadtracker.PhotoUploadTracker
import viewmodel.ContextualPhotoViewModel
import com.zalvara.android.feature.registration.presentation.registration_page1_2.fragment.RegistrationPage1_2Fragment
import com.zalvara.android.feature.registration_redesign.presentation.mobile_country_code_options_layer.fragment.MobileCountryCodeOptionsLayerFragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.activity.RegistrationRedesignPage1Activity
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_2.fragment.RegistrationRedesignPage1_2Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_4.fragment.RegistrationRedesignPage1_4Fragment
import countrycode.CountryCodeViewModel
import countrycode.CountryPhoneCodeRepository
import guest.GuestRepository
import reginput.RegInputDataHolder
import registration.RegistrationApi
import registration.RegistrationPage1_2ViewModel
import registration.RegistrationRedesignViewModel
import registration.RegistrationViewModel
import calllogdata.CallLogRepository
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment
import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_webview.activity.ZalvaraLiveEventWebViewActivity
import interest.BulkInterestRepository
import tracking.ShaadiLiveTracking
import tracking.AnalyticsTracker
import eventwidget.ShaadiLiveEventListingViewModel
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_card_widget.fragment.ZalvaraLiveEventWidgetFragment
import eventdetails.EventDetailsViewModel
import zalvara.eventlisting.LiveEventCardMapper
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.activity.ZalvaraLiveMultiEventListingActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.fragment.ZalvaraLiveEventDetailsFragment
import livematches.ShaadiLiveMatchesContainerViewModel
import com.zalvara.android.model.relationship.RelationshipModel
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.fragment.ZalvaraLiveMatchesContainerFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.view.ZalvaraLiveOnboardingProfileCard
import viewmodel.ShaadiLiveStoppageViewModel
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_pp_marketing.bottomsheet.ZalvaraLivePaymentInfoBottomSheet
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment.ZalvaraLiveFYIStoppageFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment.ZalvaraLiveJoinNowStoppageFragment
import com.zalvara.android.ui.chat.meet.ZalvaraMeetManager
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import zalvara.calllog.ZalvaraLiveCallLogViewModel
import com.google.android.libraries.places.api.net.PlacesClient
import com.zalvara.android.ui.matches.revamp.data.BannerRepo
import com.zalvara.android.ui.matches.revamp.nearme.NearMeMatchesFragment
import com.zalvara.android.ui.matches.revamp.nearme.NearMeViewModel
import com.zalvara.android.ui.matches.revamp.nearme.setDependencies
import locationreset.LocationResetNotifier
import placesearch.PlacesSearchViewModel
import similarprofilecards.SimilarProfilesStore
import similarprofiles.SimilarProfilesViewModel

/**
 * The app's dependency graph. MyApplication builds it once in onCreate; the backend's address is
 * read from the preferences when the first call is made.
 */
object DependencyGraph {
    /**
     * Set only by `init`. Reading this or any other `lateinit` field before `init` throws
     * `UninitializedPropertyAccessException`. The private setters keep code outside the graph from
     * replacing them.
     */
    lateinit var prefs: AppPreferenceHelper; private set
    lateinit var tabItemsProvider: TabItemsProvider; private set
    /**
     * This one store backs the matches list, swipe stack, profile detail, cards and live-event
     * matches, so a profile change made through one is seen by all.
     */
    private lateinit var profileStateManager: ProfileStateManager
    private lateinit var pagingRepository: PagingRepository
    lateinit var viewModelFactory: ViewModelProvider.Factory; private set
    private lateinit var swipeParadigmCase: SwipeParadigmCase
    private lateinit var drRepo: DRRepo
    lateinit var trackerManager: TrackerManager; private set
    lateinit var appRatingLauncher: AppRatingLauncher; private set
    private lateinit var profileListCountRepo: ProfileListCountRepo
    /**
     * The client is built on the first access of `value`, and that one client then serves every
     * API interface in the graph. A later change to `prefs.baseUrl` does not reach it.
     */
    private lateinit var retrofit: Lazy<Retrofit>
    private lateinit var profileApi: Lazy<ProfileApi>
    private lateinit var profileDetailsIntentHandler: ProfileDetailsIntentHandler
    private lateinit var payToStayRepo: IPayToStayRepo
    private lateinit var paymentFlowTracker: PaymentFlowTracker
    private lateinit var crossPlatformProjectTracking: CrossPlatformProjectTracking
    lateinit var addonsApi: Lazy<AddonsApi>; private set
    lateinit var bannerPreference: BannerPreference; private set
    /**
     * These are created when the object is first loaded, before `init` runs, because they need no
     * application context.
     */
    private val connectRepo = ConnectRepo()
    private val eventJourneyFactory = EventJourneyFactory()
    private val snowPlowBatchTracker = SnowPlowBatchTracker()
    private lateinit var memberRepository: MemberRepository
    lateinit var photoUploader: PhotoUploader; private set
    /**
     * Kept from `init` for the photo selector and for resolving the contextual-photo message
     * string in the factory.
     */
    private lateinit var app: Application

    /**
     * The order matters only for objects built eagerly here: `prefs` comes before everything that
     * reads it, `memberRepository` before `photoUploader`, `trackerManager` before the trackers
     * wrapping it, and `pagingRepository` before `profileStateManager`. Calling `init` again
     * replaces every field. Objects injected earlier keep the old instances.
     */
    fun init(app: Application) {
        prefs = AppPreferenceHelper(app)
        val preferenceUtil = PreferenceUtil(prefs)
        // Only the recipe is stored here; no network object exists until the first API is
        // requested.
        retrofit = lazy { Retrofit.Builder().baseUrl(prefs.baseUrl).addConverterFactory(GsonConverterFactory.create()).build() }
        profileApi = lazy { retrofit.value.create(ProfileApi::class.java) }
        // This starting holder is replaced each time the first registration activity is injected.
        regInputDataHolder = RegInputDataHolder()
        // `registrationApi` is a property initialized when the object loads, so it already exists
        // here. It creates the interface only when the repository calls it.
        countryPhoneCodes = CountryPhoneCodeRepository(registrationApi)
        val drApi = lazy { retrofit.value.create(DRApi::class.java) }
        val paStatusApi = lazy { retrofit.value.create(PaStatusApi::class.java) }
        // The callback reads `profileStateManager` only when `DRRepo` calls it. `init` assigns
        // that field further down, so a call during `init` before that point would throw.
        drRepo = DRRepo({ drApi.value }) { profileStateManager.keepProfiles(it) }
        val photoApi = lazy { retrofit.value.create(PhotoApi::class.java) }
        this.app = app
        // The photo API is passed as a function, so the Retrofit client is built on the first
        // photo request, not here.
        memberRepository = MemberRepository({ photoApi.value }, prefs)
        // The uploader shares `memberRepository` with the photo view models and the upload worker.
        photoUploader = PhotoUploader(app, memberRepository)
        trackerManager = TrackerManager()
        meetPermissionState = com.zalvara.android.ui.chat.meet.MeetPermissionState()
        profileDetailsIntentHandler = ProfileDetailsIntentHandler(app)
        val payToStayModule = PayToStayModule()
        // The module supplies the repository. The pay-to-stay API is created from the shared
        // client only when the repository asks for it.
        payToStayRepo = payToStayModule.providePayToStayRepo(PayToStayRepo { payToStayModule.providePayToStayApi(retrofit.value) })
        // The factory's `get` builds `AddonsApi` on first access of `addonsApi.value`, pulling the
        // preferences, dispatchers and client from the lambdas.
        addonsApi = lazy { AddonsApi_Factory.create({ prefs }, { AppCoroutineDispatchers() }, { retrofit.value }, { emptyMap() }).get() }
        bannerPreference = BannerPreference_Factory.create { app }.get()
        paymentFlowTracker = PaymentFlowTracker(trackerManager)
        crossPlatformProjectTracking = CrossPlatformProjectTracking(trackerManager)
        profileListCountRepo = ProfileListCountRepo()
        // This is one function handed to paging, list logic, options and relationship view models.
        // Every call returns the same lazily created `ProfileApi`.
        val api = { profileApi.value }
        // This one dispatcher set goes to the profile store and to the view models below. The
        // near-me priming layer builds its own.
        val dispatchers = AppCoroutineDispatchers()
        pagingRepository = PagingRepository(api)
        profileStateManager = ProfileStateManagerImpl(pagingRepository, dispatchers)
        // Local to `init`, so only view models from this factory receive it, and every
        // `MatchesListViewModel` gets this same instance.
        val globalBroadcast = GlobalBroadcast()
        appRatingLauncher = AppRatingLauncher()
        // Shared by the tab provider, the matches view model, `MatchesFragment2` and the swipe
        // stack, so all of them read the same paradigm choice.
        swipeParadigmCase = SwipeParadigmCase(preferenceUtil)
        tabItemsProvider = TabItemsProvider(TitleMapper(app), prefs, preferenceUtil, swipeParadigmCase, ExpiringInterestCase(preferenceUtil))
        // Matches the requested class exactly with `equals`. A subclass or an unlisted class
        // reaches the `else` branch and throws `IllegalArgumentException`. Each call builds a new
        // view model; keeping it across configuration changes is up to the `ViewModelProvider`
        // calling `create`. Use cases and trackers are built fresh per view model, while
        // repositories come from the shared fields.
        viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                // `similarProfilesStore` is the same store the near-me listing gets.
                // `DemoUsecases` is new per view model, so its initialized flag starts false each
                // time.
                MatchesListViewModel::class.java -> MatchesListViewModel(
                    MatchesListLogic(profileStateManager), ProfileLoadChecker(prefs), ItsAMatchUseCase(profileStateManager),
                    ProfileOptionUseCase(api, profileStateManager), ProfileActionMessages(), appRatingLauncher, prefs,
                    ProfileRepo(api, profileStateManager), RvGatingCarouselBannerHelper(profileStateManager), dispatchers, globalBroadcast,
                    DemoUsecases(prefs), swipeParadigmCase, NearMeExperimentCase(preferenceUtil), similarProfilesStore
                )
                // The field is read at each creation, so assigning a new `placesClient` affects
                // only view models created afterwards.
                PlacesSearchViewModel::class.java -> PlacesSearchViewModel(placesClient)
                NearMeViewModel::class.java -> NearMeViewModel(prefs)
                SimilarProfilesViewModel::class.java -> SimilarProfilesViewModel()
                DailyRecommendationViewModel::class.java -> DailyRecommendationViewModel(drRepo, dispatchers)
                NewPtpViewModel::class.java -> NewPtpViewModel(payToStayRepo, dispatchers.networkIO)
                // `SwipePredictor` and `DemoUsecase` read the shared preferences, so the
                // seen-tutorial key is the one `DemoUsecase` writes.
                SwipeMatchesContainerViewModel::class.java -> SwipeMatchesContainerViewModel(
                    pagingRepository, SwipePager(profileStateManager), UndoUsecase(MainScope()), connectRepo, SwipePredictor(prefs),
                    profileStateManager, object : SwipeListenerFactory {
                        // Each call gives a new relationship view model, but all of them use the
                        // one profile API and profile store.
                        override fun newInstance() = RelationshipViewModel(api, profileStateManager)
                    }, ProfileOptionUseCase(api, profileStateManager), trackerManager, ViewTracking(trackerManager), DemoUsecase(prefs)
                )
                SwipeMatchesOnboardingViewModel::class.java -> SwipeMatchesOnboardingViewModel(profileStateManager, ViewTracking(trackerManager))
                InboxReceivedRefineSortingViewModel::class.java -> InboxReceivedRefineSortingViewModel()
                ProfileDetailViewModel::class.java -> ProfileDetailViewModel(profileStateManager, ProfileOptionUseCase(api, profileStateManager))
                // All `MalePaStatusViewModel` instances share the one lazily created
                // `PaStatusApi`.
                MalePaStatusViewModel::class.java -> MalePaStatusViewModel { paStatusApi.value }
                // Each call of this lambda creates a fresh interface from the shared client.
                ResetPasswordViewModelImpl::class.java -> ResetPasswordViewModelImpl { retrofit.value.create(ResetPasswordApi::class.java) }
                FilterViewModel::class.java -> SearchViewModel { retrofit.value.create(ProfileFieldApi::class.java) }
                HQProfileViewModel::class.java -> HQProfileViewModel { retrofit.value.create(ProfessionApi::class.java) }
                // The message is resolved from the application's resources when the view model is
                // created.
                ContextualPhotoViewModel::class.java -> ContextualPhotoViewModel(profileStateManager, prefs, app.getString(com.odiashaadi.android.R.string.contextual_photo_message))
                // `liveApi` is a getter, so each call of `{ liveApi }` creates a new interface
                // from the shared client.
                ShaadiLiveStoppageViewModel::class.java -> ShaadiLiveStoppageViewModel(prefs, { liveApi }, trackerManager)
                // `liveBucket` is read when the view model is built. Changing the setting later
                // affects only listings and details created after the change.
                ShaadiLiveEventListingViewModel::class.java -> ShaadiLiveEventListingViewModel({ liveApi }, LiveEventCardMapper(liveBucket), prefs, liveTracking)
                EventDetailsViewModel::class.java -> EventDetailsViewModel({ liveApi }, LiveEventCardMapper(liveBucket), liveTracking)
                ShaadiLiveMatchesContainerViewModel::class.java -> ShaadiLiveMatchesContainerViewModel({ liveApi }, profileStateManager)
                // The bulk interest repository shares the profile API and gets a `MainScope` of
                // its own for each view model.
                ZalvaraLiveCallLogViewModel::class.java -> ZalvaraLiveCallLogViewModel(CallLogRepository { liveApi }, BulkInterestRepository(api, MainScope()), liveTracking)
                onboarding.ShaadiLiveOnboardingViewModel::class.java -> onboarding.ShaadiLiveOnboardingViewModel({ liveApi }, liveTracking)
                voipsettings.VoipSettingsViewModel::class.java ->
                    voipsettings.VoipSettingsViewModel({ retrofit.value.create(voipsettings.VoipSettingsApi::class.java) }, tracking.MeetTracker(trackerManager))
                else -> throw IllegalArgumentException("No view model $modelClass")
            } as T
        }
    }

    /**
     * Each of these lookup methods returns the graph itself, so every caller reaches the same
     * fields.
     */
    @JvmStatic
    fun get() = this

    fun getComponent() = this

    fun instance() = this

    /**
     * This returns the graph without running `init`. Fields stay unset until `init` is called.
     */
    fun initialize() = this

    // The Zalvara Live stoppage sheets.
    fun inject(fragment: ZalvaraLiveFYIStoppageFragment) {
        // Both stoppage fragments receive the one notification pool, built on whichever injection
        // comes first.
        fragment.viewModelFactory = viewModelFactory; fragment.appPreferenceHelper = prefs; fragment.notificationCreatorPool = notificationCreatorPool
    }
    fun inject(fragment: ZalvaraLiveJoinNowStoppageFragment) {
        fragment.viewModelFactory = viewModelFactory; fragment.appPreferenceHelper = prefs; fragment.notificationCreatorPool = notificationCreatorPool
    }
    fun inject(sheet: ZalvaraLivePaymentInfoBottomSheet) { sheet.appPreferenceHelper = prefs }
    fun getAppComponent() = this
    fun inject(fragment: com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment.ZalvaraLiveOnboardingVideoFragment) = Unit
    /**
     * `by lazy` builds the pool once, on first read, and keeps it for the process.
     */
    private val notificationCreatorPool by lazy { com.justadeveloper96.notificationcreator.NotificationCreatorPool() }

    // The member's photos: the screen, its picker, carousel and privacy dialog, the upload worker, the add-photo prompt.
    fun inject(fragment: MemberPhotoFragment) {
        // The holder builds the view model only when asked. The model uses the same repository and
        // uploader as the upload worker, so uploads from the screen and from the worker act on one
        // set of photos.
        fragment.viewModelProvider = inject.ViewModelProviderHolder { MemberPhotoViewModel(memberRepository, photoUploader) }
        fragment.preferenceHelper = prefs
        // A new media selector is built for each fragment over the shared uploader and tracker.
        fragment.zalvaraMediaSelector = ShaadiMediaSelector(app, photoUploader, trackerManager)
    }

    fun inject(sheet: ImagePickerOptionsBottomSheetFragment) {
        // The setting is read at every injection and defaults to false, giving bucket A. If it is
        // stored as true, the sheet gets bucket B.
        sheet.removeFbAB = if (prefs.preferences.getBoolean(KEY_REMOVE_FACEBOOK, false)) ExperimentBucket.B else ExperimentBucket.A
    }

    /** The experiment that takes Facebook off the photo picker (bucket B) is a setting. */
    const val KEY_REMOVE_FACEBOOK = "remove_facebook_photo_option"

    fun inject(fragment: MemberPhotoFullScreenCarouselFragment) {
        // The carousel reads the same member repository as the photo screen.
        fragment.viewModelProvider = inject.ViewModelProviderHolder { MemberPhotoFullScreenCarouselViewModel(memberRepository) }
    }

    fun register(dialog: PhotoPrivacySettingDialogFragment) {
        // The privacy dialog also works on the shared member repository.
        dialog.viewModelProvider = inject.ViewModelProviderHolder { PhotoPrivacySettingViewModel(memberRepository) }
    }

    fun inject(worker: MemberPhotoUploaderService) {
        // The sync step and the worker's own field hold the same uploader, so both queue work in
        // one place.
        worker.syncUnUploadNewMemberPhotos = SyncUnUploadNewMemberPhotos(photoUploader)
        worker.photoUploader = photoUploader
        worker.memberRepository = memberRepository
    }

    fun inject(sheet: ContextualPhotoBottomSheet) {
        // The shared factory builds `ContextualPhotoViewModel` for this sheet; the photo tracker
        // built here reads the shared preferences.
        sheet.viewModelFactory = viewModelFactory
        sheet.photoUploadLauncher = PhotoUploadLauncher()
        sheet.kafkaTracker = snowPlowBatchTracker
        sheet.photouploadTracker = PhotoUploadTracker(prefs)
        sheet.tracker = trackerManager
    }

    @JvmStatic
    fun getInstance() = this

    fun component() = this

    fun inject(fragment: NewPTPScreenFragment) {
        // Through the factory the screen gets a `NewPtpViewModel` running on the network IO
        // dispatcher.
        fragment.viewModelFactory = viewModelFactory
        fragment.paymentFlowTracker = paymentFlowTracker
    }

    fun inject(sheet: ContextualPaymentOnboardingBottomSheet) {
        // A new connected-profile repository is built per sheet, but over the shared paging
        // repository.
        sheet.connectedProfileRepository = ConnectedProfileRepository(pagingRepository)
        sheet.prefs = prefs
        sheet.crossPlatformProjectTracking = crossPlatformProjectTracking
    }

    // Registration, password reset and profile completion
    fun inject(activity: ResetPswdActivity) { activity.viewModelFactory = viewModelFactory }
    fun inject(activity: SearchActivity) { activity.viewModelFactory = viewModelFactory }
    fun inject(activity: ShowHQProfileActivity) {
        activity.viewModelFactory = viewModelFactory
        activity.prefs = prefs
        // Project tracking is built anew for each activity around the shared tracker manager.
        activity.projectTracking = ProjectTracking(trackerManager)
    }

    // Registration page 1: the input held across its pages, the guest session, the country codes
    lateinit var regInputDataHolder: RegInputDataHolder; private set
    /**
     * Each call creates a fresh `RegistrationApi` from the shared client. Being initialized at
     * object load, it is ready before `init` uses it.
     */
    private val registrationApi = { retrofit.value.create(RegistrationApi::class.java) }
    private lateinit var countryPhoneCodes: CountryPhoneCodeRepository
    /**
     * Injecting the activity starts a fresh holder for a new registration. The page fragments'
     * holder lambdas read the property when they run, so a view model created before this
     * injection keeps the earlier holder.
     */
    fun inject(activity: RegistrationRedesignPage1Activity) {
        regInputDataHolder = RegInputDataHolder()
        activity.regInputDataHolder = regInputDataHolder
        // The guest repository shares the holder with the activity, so guest data and page input
        // land in one place.
        activity.guestRepository = GuestRepository(registrationApi, regInputDataHolder)
    }
    fun inject(fragment: RegistrationRedesignPage1_2Fragment) { fragment.viewModelProvider = inject.ViewModelProviderHolder { RegistrationViewModel(regInputDataHolder) } }
    fun inject(fragment: RegistrationRedesignPage1_4Fragment) {
        fragment.viewModelProvider = inject.ViewModelProviderHolder { RegistrationRedesignViewModel(registrationApi, regInputDataHolder, countryPhoneCodes) }
    }
    /**
     * The country-code picker and the page 1.4 view model share one `CountryPhoneCodeRepository`,
     * built in `init`.
     */
    fun inject(fragment: MobileCountryCodeOptionsLayerFragment) { fragment.viewModelProvider = inject.ViewModelProviderHolder { CountryCodeViewModel(countryPhoneCodes) } }
    fun inject(fragment: RegistrationPage1_2Fragment) {
        fragment.viewModelProvider = inject.ViewModelProviderHolder { RegistrationPage1_2ViewModel(regInputDataHolder) }
    }

    fun inject(activity: MainActivity) {
        // The activity gets the same tab provider that any other caller of the public field sees.
        activity.tabItemsProvider = tabItemsProvider
    }

    fun inject(fragment: MatchesFragment2) {
        fragment.viewModelFactory = viewModelFactory
        fragment.swipeParadigmCase = swipeParadigmCase
    }

    fun inject(fragment: DRRedesignFragment) {
        // This is the same `DRRepo` the daily recommendation view model and the profile pager's
        // detail fragment use.
        fragment.drRepo = drRepo
        fragment.viewModelFactory = viewModelFactory
        fragment.appPreferences = prefs
        fragment.trackerManager = trackerManager
        fragment.profileListCountRepo = profileListCountRepo
        // A new tab-position use case is built for each fragment.
        fragment.matchesTabPositionUseCase = MatchesTabPositionUseCase()
    }

    fun inject(fragment: SwipeMatchesContainerFragment) {
        fragment.viewModelFactory = viewModelFactory
        // The fragment shares the one journey factory and batch tracker created at object load.
        fragment.eventJourneyFactory = eventJourneyFactory
        fragment.snowPlowBatchTracker = snowPlowBatchTracker
        fragment.profileDetailsIntentHandler = profileDetailsIntentHandler
    }

    fun inject(fragment: SwipeMatchesOnboardingFragment) {
        fragment.viewModelFactory = viewModelFactory
    }

    fun inject(fragment: InboxReceivedRefineDialogFragment) {
        fragment.viewModelFactory = viewModelFactory
    }

    /**
     * The star projection accepts a pager fragment of any type argument.
     */
    fun inject(fragment: BaseProfilePagerFragment2<*>) {
        fragment.viewModelFactory = viewModelFactory
    }

    fun inject(fragment: ProfileDetailFragment2) {
        fragment.viewModelFactory = viewModelFactory
    }

    fun inject(fragment: DRProfileDetailFragment2) {
        fragment.viewModelFactory = viewModelFactory
        // Gets the same `DRRepo` as the daily recommendation screen, plus a new contextual photo
        // launcher.
        fragment.drRepo = drRepo
        fragment.contextualPhotoLauncher = ContextualPhotoLauncher()
    }

    /** The redirect page's view model asks about the profile of the page's arguments. */
    fun register(fragment: RedirectionProfileDetailFragment) {
        // This factory returns the redirect view model whatever class is requested. It reads
        // `profile_id` from the arguments when the view model is first created, so a missing
        // argument gives a null id.
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                RedirectionProfileDetailViewModel(profileStateManager, fragment.arguments?.getString("profile_id")) as T
        }
    }

    /**
     * The one updater is shared by the near-me listing and the priming layer, so a status set
     * through one is visible to the other.
     */
    private val locationCaptureStatus = LocationCaptureStatusUpdater()

    // The near-me listing: similar profiles found, place search (a run or test gives the places), location resets, banners.
    private val similarProfilesStore = SimilarProfilesStore()
    /**
     * This is a public var. Replacing it changes only `PlacesSearchViewModel`s created afterwards.
     */
    var placesClient = PlacesClient(emptyList())
    private val locationResetNotifier = LocationResetNotifier()
    private val bannerRepo = BannerRepo()

    /**
     * `similarProfilesTracking` is a getter, so each injection gets new tracking objects, while
     * the stores, repositories and notifier are shared.
     */
    fun inject(fragment: NearMeMatchesFragment) = fragment.setDependencies(viewModelFactory, prefs, trackerManager, pagingRepository,
        similarProfilesStore, similarProfilesTracking, locationCaptureStatus, locationResetNotifier, bannerRepo)

    /** The priming layer's view model loads the content for the screen named in its arguments. */
    fun inject(fragment: NearMePrimingLayerFragment) {
        // `requireContext` throws `IllegalStateException` when the fragment is not attached, so
        // this injection must run after attachment.
        val allowCapture = AllowCapture(fragment.requireContext().applicationContext)
        // Creating the API here forces the shared Retrofit client to be built at injection time if
        // it wasn't already.
        val api = NearMePrimingLayerAPI(retrofit.value, Provider { emptyMap<String, String>() })
        val eventReferrer = fragment.arguments?.getString(NearMePrimingLayerFragment.EVENT_REFERRER).orEmpty()
        fragment.preferenceHelper = prefs
        fragment.zalvaraLocationTracker = ZalvaraLocationTracker()
        fragment.allowCapture = allowCapture
        fragment.updateLocationCaptureStatus = locationCaptureStatus
        fragment.locationTracking = LocationBasedNearMeTracking(trackerManager)
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            // This always builds the priming view model. `cast` throws `ClassCastException` when
            // the requested class isn't a supertype of it. The referrer read at injection is
            // captured in the model.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(NearMePrimingLayerViewModel(api, prefs, allowCapture, eventReferrer, AppCoroutineDispatchers()))!!
        }
    }

    fun inject(sheet: LocationPermissionDeniedBottomSheetDialogFragment) {
        sheet.iPreferenceHelper = prefs
        // Location tracking is built anew for each sheet around the shared tracker manager.
        sheet.locationTracking = LocationBasedNearMeTracking(trackerManager)
    }

    fun injectProfileViewHolder(holder: ProfileCardDelegate.ProfileViewHolder) {
        // Profile view holders read profiles from the shared store, the same one the matches view
        // models update.
        holder.repo = profileStateManager
    }

    fun injectLoadMoreViewHolder(holder: PremiumLoadMoreDelegate.LoadMoreViewHolder) {
        // Load-more holders page through the shared repository that backs the profile store.
        holder.pageRepo = pagingRepository
    }

    // Similar profiles: the card and the events of the similar-profiles lists.
    val similarProfilesTracking get() = SimilarProfilesTracking(CrossPlatformProjectTracking(trackerManager), SimilarProfileCase(prefs))

    /**
     * Each card gets its own relationship view model over the shared store. The lambda defers
     * creating `ProfileApi` until the first request.
     */
    fun inject(card: app.matches.ui.ProfileCardView) { card.relationshipViewModel = RelationshipViewModel({ profileApi.value }, profileStateManager) }

    fun inject(card: SimilarProfileSingleCard) {
        card.relationshipViewModel = RelationshipViewModel({ profileApi.value }, profileStateManager)
        // This reads back the relationship view model assigned just above, so that line must come
        // first. The card and its view model then act through one instance.
        card.viewModel = CardViewModel(profileStateManager, card.relationshipViewModel)
        card.preferenceHelper = prefs
        card.appRatingLauncher = appRatingLauncher
    }

    // Zalvara Live: the member's events, taking part, an event's matches and call log, its tracking.
    private val liveApi: ZalvaraLiveApi get() = retrofit.value.create(ZalvaraLiveApi::class.java)
    /**
     * Each read builds new live tracking over the shared tracker manager.
     */
    val liveTracking get() = ShaadiLiveTracking(trackerManager)

    fun inject(sheet: BaseBottomSheetDialogFragment<*>) = Unit

    /**
     * One meet manager serves every live event activity for the whole process.
     */
    val zalvaraMeetManager = ZalvaraMeetManager()

    /** The Zalvara Live monetization experiment's bucket (setting zalvara_live_monetization: A or B); B gets free tickets. */
    private val liveBucket get() = ExperimentBucket.valueOf(prefs.preferences.getString("zalvara_live_monetization", null) ?: "A")

    fun inject(activity: ZalvaraLiveMultiEventListingActivity) = Unit

    fun inject(fragment: ZalvaraLiveEventWidgetFragment) {
        // The widget receives the shared factory, which builds its event listing view model with
        // the current bucket.
        fragment.factory = viewModelFactory
        fragment.zalvaraLiveTracking = liveTracking
    }

    fun inject(fragment: ZalvaraLiveEventDetailsFragment) {
        fragment.viewModelFactory = viewModelFactory
    }

    fun inject(activity: ZalvaraLiveEventActivity) {
        // Every live event activity shares the same meet manager and factory but gets its own
        // analytics tracker.
        activity.tracking = AnalyticsTracker(trackerManager)
        activity.zalvaraMeetManager = zalvaraMeetManager
        activity.viewModelFactory = viewModelFactory
    }

    fun inject(fragment: ZalvaraLiveMatchesContainerFragment) {
        fragment.viewModelFactory = viewModelFactory
    }

    fun inject(fragment: com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_onboarding_listing.fragment.ZalvaraLiveOnboardingListingFragment) {
        fragment.viewModelFactory = viewModelFactory
        // The holder asks the shared factory, so this onboarding view model is built exactly as a
        // direct factory request would build it.
        fragment.viewModelProvider = inject.ViewModelProviderHolder { viewModelFactory.create(onboarding.ShaadiLiveOnboardingViewModel::class.java) }
    }

    fun inject(card: ZalvaraLiveOnboardingProfileCard) {
        card.relationshipViewModel = RelationshipViewModel({ profileApi.value }, profileStateManager)
        // As for the single card, `relationshipViewModel` must be assigned before `CardViewModel`
        // reads it from the card.
        card.viewModel = CardViewModel(profileStateManager, card.relationshipViewModel)
        card.preferenceHelper = prefs
        card.appRatingLauncher = appRatingLauncher
        // Each card gets a new relationship model reading the shared preferences.
        card.relationshipModel = RelationshipModel(prefs)
    }

    fun inject(activity: ZalvaraLiveEventWebViewActivity) {
        // The web view activity gets a new live tracking object from the getter.
        activity.zalvaraLiveTracking = liveTracking
    }

    // Zalvara Meet: the call settings screen; whether the call permissions were granted lasts while the app runs.
    private lateinit var meetPermissionState: com.zalvara.android.ui.chat.meet.MeetPermissionState
    fun inject(activity: com.zalvara.android.feature.zalvara_meet_voice.presentation.zalvara_voip_settings.activity.ZalvaraVOIPSettingsActivity) {
        activity.zalvaraMeetTracker = tracking.MeetTracker(trackerManager)
        // Every settings activity receives the same permission state object created in `init`.
        activity.meetPermissionState = meetPermissionState
        activity.viewModelFactory = viewModelFactory
    }

    // The live-event ribbon: the SDK's service and state, the event's screen to return to.
    fun inject(ribbon: com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon.ZalvaraLiveRibbonView) {
        // These providers return class objects only, so the ribbon decides itself when to start
        // the service or open the event screen.
        ribbon.provideZalvaraLiveService = providers.ShaadiLiveServiceClassProvider { liveservice.ShaadiLiveService::class.java }
        ribbon.provideZalvaraLiveEventClass = providers.ShaadiLiveEventClassProvider { ZalvaraLiveEventActivity::class.java }
        ribbon.tracking = AnalyticsTracker(trackerManager)
        // The SDK manager is assigned as an object without being constructed, so every ribbon
        // holds the same one.
        ribbon.sdkManager = sdk.ShaadiLiveSdkManager
    }
}
