/*
 * Shows the member's own photos and lets them upload new ones or change photo privacy. User
 * actions go to MemberPhotoViewModel as MemberPhotoAction values. Each new MemberPhotoState comes
 * back through render, and one-off MemberPhotoEvent values come back through onEvent, both over a
 * FlowVMConnector tied to the view's lifecycle. The photo area swaps between a loading, empty,
 * single-photo or grid scene on every render. Uploads go through the injected media selector,
 * which is set up in onViewCreated with launchers registered at construction and receives their
 * results here. A photo-count broadcast and an OK result from the carousel both lead to
 * PhotosUpdated.
 */
package com.zalvara.android.feature.member_photo.presentation.member_photo.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.Scene
import androidx.transition.TransitionManager

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.odiashaadi.android.R
import com.zalvara.android.feature.member_photo.presentation.member_photo.fragment.ImagePickerOptionsBottomSheetFragment.Callback.Option
import com.zalvara.android.feature.member_photo.presentation.member_photo_full_screen_carousel.fragment.MemberPhotoFullScreenCarouselActivity
import com.zalvara.android.feature.member_photo.presentation.photo_privacy_setting_dialog.fragment.PhotoPrivacySettingDialogFragment
import com.zalvara.android.file_access.presentation.controller.MediaSource
import com.zalvara.android.tracking.MyPhotosFirebaseEvent
import com.zalvara.android.ui.dashboard.EpoxyMenuFragment
import com.zalvara.android.ui.inbox.stack.custom.GlideApp
import com.zalvara.android.utils.BroadcastToUpdatePhotoCount2
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.zalvara.kmm.member_photo.domain.entity.PhotoApprovalStatus
import com.zalvara.kmm.member_photo.presentation.member_photo_screen.viewmodel.IMemberPhotoScreenViewModel.Label
import com.shaaditech.helpers.fragment.BaseFragment

import databinding.EmptyPhotoSceneBinding
import databinding.FragmentMemberPhotoBinding
import databinding.LoadingSceneBinding
import databinding.PhotoListSceneBinding
import databinding.SinglePhotoSceneBinding

import di.DependencyGraph

import imagepicker.MultipleImagePickerContract
import imagepicker.SingleImagePickerContract

import javax.inject.Inject

import listener.OnDismissListener

import mediaselector.MediaSelectorConfig
import mediaselector.MediaSelectorListener
import mediaselector.ShaadiMediaSelector

import memberphoto.MemberPhotoAction
import memberphoto.MemberPhotoEvent
import memberphoto.MemberPhotoState
import memberphoto.MemberPhotoViewModel

import mvi.MviView

import permission.PermissionHelper

import photogrid.PhotoGridAdapterFactory
import photogrid.PhotoItem
import photogrid.ProfilePhotoItem

import photolist.PhotoListItem

import photos.MemberPhoto

import preferences.PreferenceHelper

import provider.ViewModelProviderHolder

import viewmodel.ViewModelFactory

/**
 * Implementing MviView supplies render and onEvent. The picker Callback brings the option chosen
 * in the bottom sheet to onOptionSelected, and OnDismissListener brings privacy-dialog dismissal
 * to onDismiss.
 */
class MemberPhotoFragment : BaseFragment<FragmentMemberPhotoBinding>(), MviView<MemberPhotoState, MemberPhotoEvent>,
    ImagePickerOptionsBottomSheetFragment.Callback, OnDismissListener {

    /**
     * Set in readArguments from "evt_ref", or an empty string when absent, so it is initialised
     * before setupZalvaraMediaSelector passes it into MediaSelectorConfig.
     */
    lateinit var eventRef: String

    lateinit var eventLoc: String

    @Inject
    lateinit var viewModelProvider: ViewModelProviderHolder<MemberPhotoViewModel>

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var zalvaraMediaSelector: ShaadiMediaSelector

    /**
     * Becomes true when either IS_REGISTRATION or IS_IMPORT_SELECTED_FROM_PREVIOUS_SCREEN is true
     * in the arguments, and nothing here sets it back to false. While true, media selector
     * callbacks finish the host activity.
     */
    var isRegistrationFlow : Boolean = false
        private set
    /**
     * The view model is scoped to this fragment, so the factory runs only when no instance exists
     * yet. The factory calls the injected provider, so injection in onCreate must come before the
     * first access in onViewCreated.
     */
    private val viewModel: MemberPhotoViewModel by lazy { ViewModelProvider(this, ViewModelFactory { viewModelProvider.get() }).get(MemberPhotoViewModel::class.java) }
    /**
     * Connected in onViewCreated with the view lifecycle scope, so the link to the view model
     * lasts only as long as the current view.
     */
    private val connector by lazy {
        FlowVMConnector<MemberPhotoState, MemberPhotoEvent>(this, viewModel)
    }

    /**
     * Any broadcast it receives triggers a reload, whatever the intent holds. It is attached only
     * between onStart and onStop.
     */
    private val broadCastListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            onPhotosChanged()
        }
    }

    // Request code for the full screen carousel
    private val CAROUSEL: Int = 100


    private fun onUploadClicked(view: View) {
        viewModel.onAction(MemberPhotoAction.UploadPhotoClicked)
    }

    override fun onDismiss() {
        onDismissed()
    }

    private fun onCameraResult(saved: Boolean) {
        zalvaraMediaSelector.onCameraResult(saved)
    }

    companion object {
        private val INTENT_SELECTION = "INTENT_SELECTION"

        /**
         * Keys read from the bundle are evt_ref, evt_loc, IS_REGISTRATION,
         * IS_IMPORT_SELECTED_FROM_PREVIOUS_SCREEN and INTENT_SELECTION, where 0 means camera, 1
         * Facebook and 2 gallery.
         */
        fun newInstance(bundle: Bundle): MemberPhotoFragment {
            val f = MemberPhotoFragment()
            f.arguments = bundle
            return f
        }
    }

    private val TAG = "MPFragment"

    override fun getTAG() = TAG

    private fun injectDependencies() {
        DependencyGraph.getInstance().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated first touches viewModel or
        // zalvaraMediaSelector.
        injectDependencies()
    }

    private fun handleInitialSelection() {
        // A missing key gives -1, and null arguments give null. Neither matches, so nothing is
        // opened. The selection is taken out once read, so a recreated view opens nothing again.
        when (arguments?.getInt(INTENT_SELECTION, -1)) {
            1 -> onOptionSelected(Option.FACEBOOK)
            2 -> onOptionSelected(Option.GALLERY)
            0 -> onOptionSelected(Option.CAMERA)
        }
        arguments?.remove(INTENT_SELECTION)
    }

    private fun readArguments() {

        eventRef = arguments?.getString("evt_ref") ?:""
        eventLoc = arguments?.getString("evt_loc") ?:""

        // A missing key or null arguments both compare unequal to true, so the flag stays as it
        // was.
        if (arguments?.getBoolean("IS_REGISTRATION", false) == true) {
            isRegistrationFlow = true
        }

        if (arguments?.getBoolean("IS_IMPORT_SELECTED_FROM_PREVIOUS_SCREEN", false) == true) {
            isRegistrationFlow = true
        }

    }


    private fun onPrivacySettingsClicked(view: View) {
        // A new dialog is made per click. Its listener routes dismissal to onDismiss, which sends
        // PrivacySettingDismissed.
        val privacySettingDialog = PhotoPrivacySettingDialogFragment()
        privacySettingDialog.listener = this
            privacySettingDialog.show(childFragmentManager, "")
    }


    /** A privacy dialog restored after recreation also reports back here, as one opened here does. */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is PhotoPrivacySettingDialogFragment) {
            childFragment.listener = this
        }
    }

    private fun onProfilePhotoClicked(view: View) {
        // Index 0 is used because the single-photo scene shows the first and only photo.
        viewModel.onAction(MemberPhotoAction.OpenPhoto(0))
    }

    private fun onPhotosChanged() {
        viewModel.onAction(MemberPhotoAction.PhotosUpdated)
        // Besides reloading here, this sets a static flag on EpoxyMenuFragment, which lives
        // outside this fragment's lifecycle.
        EpoxyMenuFragment.shouldRefreshPhotos = true
    }

    private fun onDismissed() {
        viewModel.onAction(MemberPhotoAction.PrivacySettingDismissed)
    }

    private fun refresh() {
        viewModel.onAction(MemberPhotoAction.Refresh)
    }

    /**
     * Scene bindings are inflated once, unattached, into actPhotoSceneRoot so a Scene can add
     * them. They need the fragment binding, so first use must come after the view exists. They
     * outlive the view, so showPhotos takes a scene out of an earlier view's root first.
     */
    val emptyPhotosBinding: EmptyPhotoSceneBinding by lazy {
        EmptyPhotoSceneBinding.inflate(layoutInflater, binding.actPhotoSceneRoot, false)
    }

    val singlePhotoBinding: SinglePhotoSceneBinding by lazy {
        SinglePhotoSceneBinding.inflate(layoutInflater, binding.actPhotoSceneRoot, false)
    }

    val photoListBinding: PhotoListSceneBinding by lazy {
        val binding = PhotoListSceneBinding.inflate(layoutInflater, binding.actPhotoSceneRoot, false)
        binding.rvPhotos.setHasFixedSize(true)
        // Three columns in a vertical staggered grid, so photos of different heights pack without
        // row gaps.
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvPhotos.layoutManager = layoutManager
        binding
    }

    val loadingBinding: LoadingSceneBinding by lazy {
        LoadingSceneBinding.inflate(layoutInflater, binding.actPhotoSceneRoot, false)
    }


    private val permissionHelper: PermissionHelper by lazy { PermissionHelper(this) }

    /**
     * All three launchers are registered as property initialisers, because
     * registerForActivityResult must be called before the fragment is created. The TakePicture
     * contract reports true when the image was saved.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), { saved ->
        onCameraResult(saved)
    })

    private val multiPickLauncher = registerForActivityResult(MultipleImagePickerContract()) { uris ->
        onMultiPickResult(uris)
    }

    private val singlePickLauncher = registerForActivityResult(SingleImagePickerContract()) { uri ->
        onSinglePickResult(uri)
    }

    private fun onSinglePickResult(uri: Array<String>?) {
        zalvaraMediaSelector.onSingleImageResult(uri)
    }

    private fun onMultiPickResult(uris: Array<String>?) {
        zalvaraMediaSelector.onMultipleImagesResult(uris)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets the PermissionHelper handed to the media selector finish its pending
        // permission requests.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // A fresh helper is built on the application context each time. Attach here and detach in
        // onStop are paired, so no photo-count updates arrive while stopped.
        BroadcastToUpdatePhotoCount2(requireContext().applicationContext).attachListener(broadCastListener)
    }

    override fun onStop() {
        BroadcastToUpdatePhotoCount2(requireContext().applicationContext).detachListener(broadCastListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. readArguments must run before setupListeners, because
        // setupZalvaraMediaSelector reads the lateinit eventRef and eventLoc, which would throw if
        // unset. handleInitialSelection runs last so the media selector is already initialised
        // when an option is opened.
        readArguments()
        setupListeners()
        // The connection is made before refresh, so the state produced by that first refresh
        // reaches render.
        connector.connect(viewLifecycleOwner.lifecycleScope)
        refresh()
        handleInitialSelection()
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            // Runs only when the host is an AppCompatActivity. With any other host the toolbar is
            // left unset.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(getString(R.string.activity_header_my_photos))
        }
    }

    private fun setupZalvaraMediaSelector() {
        // The three upload event names come from MyPhotosFirebaseEvent, and eventRef and eventLoc
        // must already be read from the arguments.
        val options = MediaSelectorConfig(
            null,
            MyPhotosFirebaseEvent.myphotos_upload_facebook.name,
            MyPhotosFirebaseEvent.myphotos_upload_gallery.name,
            MyPhotosFirebaseEvent.myphotos_upload_camera.name,
            eventRef,
            eventLoc
        )


        zalvaraMediaSelector.init(permissionHelper, cameraLauncher, multiPickLauncher, singlePickLauncher,options)

        zalvaraMediaSelector.setListener(object : MediaSelectorListener {
            override fun onSelectionCompleted(source: MediaSource) {
                // Camera completions keep the screen open even in the registration flow. Gallery
                // and Facebook completions there set RESULT_OK and close the activity.
                if(source != MediaSource.CAMERA){
                    if(isRegistrationFlow){
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            }

            override fun onSelectionCancelled(source: MediaSource) {
               // Cancelling from any source in the registration flow closes the activity without
               // setting a result, so the caller gets the default RESULT_CANCELED.
               if(isRegistrationFlow){
                   activity?.finish()
               }
            }
        })
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.privacySettingLayout.setOnClickListener { onPrivacySettingsClicked(it) }
        setupToolbar()
        setupZalvaraMediaSelector()

        binding.uploadButton.setOnClickListener {
            onUploadClicked(it)
        }
    }

    private fun onRefresh() {
        refresh()
        // The swipe spinner is hidden at once. Progress is shown instead by pbloadingPhotoData,
        // driven by isLoading in render.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onOptionSelected(option: ImagePickerOptionsBottomSheetFragment.Callback.Option) {
        // Options other than camera, gallery and Facebook are ignored.
        when (option) {
            Option.CAMERA -> zalvaraMediaSelector.openCamera()
            Option.GALLERY -> zalvaraMediaSelector.openGallery()
            Option.FACEBOOK -> zalvaraMediaSelector.openFacebook()
            else -> {
            }
        }
    }

    /**
     * ADD_MORE_PHOTOS comes from a string resource. The other three labels are fixed English text.
     */
    fun getLabelText(label: Label): String {
        return when (label) {
            Label.PHOTO_UPLOADS_IN_PROGRESS -> "Photo uploads still in progress"
            Label.ADD_PHOTOS -> "Add Photos"
            Label.ADD_MORE_PHOTOS -> getString(R.string.photo_event_add_more_photos)
            Label.PHOTO_LIMIT_REACHED -> "Photo limit reached"
        }
    }

    private fun showPhotos(photos: List<MemberPhoto>, isMetaDataLoading: Boolean) {
        // Loading takes priority over content. For example, isMetaDataLoading true with three
        // photos still shows the loading scene.
        val root: View = if (isMetaDataLoading) {
            loadingBinding.root
        } else {
            when {
                photos.isEmpty() -> emptyPhotosBinding.root
                photos.size == 1 -> {
                    with(singlePhotoBinding) {
                        with(photos.single()) {
                            GlideApp.with(this@MemberPhotoFragment)
                                .load(imageUrl)
                                .fitCenter()
                                .centerCrop()
                                .into(ivPhoto)
                            // Statuses other than approved and awaiting approval leave the text
                            // and click listener as an earlier render set them.
                            when (approvalStatus) {
                                PhotoApprovalStatus.APPROVED -> {
                                    tvPhotoInfo.setText(R.string.photo_info_profile_photo)
                                    ivPhoto.setOnClickListener { onProfilePhotoClicked(it) }
                                }
                                PhotoApprovalStatus.AWAITING_APPROVAL -> {
                                    tvPhotoInfo.setText(R.string.photo_info_awaiting_aprovel)
                                    ivPhoto.setOnClickListener(null)
                                }
                                else -> {
                                }
                            }
                            root
                        }
                    }
                }
                else -> {
                    with(photoListBinding) {
                        // A new adapter is built on every render. Item actions from the grid go
                        // straight to viewModel.onAction.
                        val adapter = createPhotoAdapter()
                        val gridItems = photos.mapIndexed { index, photo ->
                            val photoId = photo.photoId ?: ""
                            when {
                                // The first photo becomes the profile item. For example, three
                                // photos map to ProfilePhotoItem, PhotoItem, PhotoItem.
                                index == 0 -> ProfilePhotoItem(
                                    photoId,
                                    photo.approvalStatus,
                                    photo.imageUrl
                                )
                                else -> PhotoItem(
                                    photoId,
                                    photo.approvalStatus,
                                    photo.imageUrl
                                )
                            }
                        }

                        adapter.setItems(gridItems)

                        rvPhotos.adapter = adapter
                        root
                    }
                }
            }
        }

        // The chosen scene replaces the contents of actPhotoSceneRoot on every render, including
        // when it is the same scene as before: a transition still pending would make go() skip it.
        TransitionManager.endTransitions(binding.actPhotoSceneRoot)
        (root.parent as? ViewGroup)?.takeIf { it !== binding.actPhotoSceneRoot }?.removeView(root)
        // The new Scene puts root into actPhotoSceneRoot with the default transition, replacing
        // what was there before.
        TransitionManager.go(
            Scene(
                binding.actPhotoSceneRoot,
                root
            )
        )
    }

    /**
     * The Glide request manager is bound to this fragment, so image loads follow its lifecycle.
     */
    fun createPhotoAdapter(): AsyncListDifferDelegationAdapter<PhotoListItem> {
        return PhotoGridAdapterFactory.create(
            {
                viewModel.onAction(it)
            },
            GlideApp.with(this)
        )
    }

    override fun render(model: MemberPhotoState) {

        binding.tvUploadLabel.text = getLabelText(model.label)


        // This only toggles clickability. The click listener set in setupListeners stays attached.
        binding.privacySettingLayout.isClickable = model.isPrivacySettingEnabled;

        // The shown text is the display name of the option whose value equals selectedPrivacy. If
        // no option matches, the text is empty. For example, "Visible to all (Recommended)" shows
        // as "Visible to all " with the trailing space kept.
        binding.tvPrivacySetting.text = model
            .privacyOptions
            .find { option -> option.value == model.selectedPrivacy }
            ?.displayName.stripRecommended()

        showPhotos(model.photos, model.isLoading)

        // Uses the same isLoading condition that picks the loading scene in showPhotos.
        binding.pbloadingPhotoData.visibility = when {
            model.isLoading -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Null becomes an empty string, and every occurrence of the exact text "(Recommended)" is
     * removed.
     */
    private fun String?.stripRecommended(): String {
        return (this?: "").replace("(Recommended)", "")
    }

    override fun onEvent(event: MemberPhotoEvent) {
        when (event) {
            is MemberPhotoEvent.ShowMessage -> showMessage(event.message)
            is MemberPhotoEvent.ShowLabel -> showMessage(getLabelText(event.label))
            is MemberPhotoEvent.OpenImagePicker -> {
                // The limit is stored in a shared static before the options sheet opens. The
                // option picked in the sheet comes back through onOptionSelected.
                AppConstants.UPLOAD_PHOTO_LIMIT = event.photoLimit
                ImagePickerOptionsBottomSheetFragment().show(childFragmentManager, "BottomSheet Fragment")
            }
            is MemberPhotoEvent.OpenCarousel -> {
                // Uses the CAROUSEL request code so onActivityResult can tell this result apart.
                startActivityForResult(
                    MemberPhotoFullScreenCarouselActivity.createIntent(
                        requireContext(),
                        event.photos,
                        event.position
                    ),CAROUSEL)
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_member_photo


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            CAROUSEL -> {
                // Only RESULT_OK from the carousel reloads photos. Other result codes and other
                // request codes do nothing here.
                if(resultCode == Activity.RESULT_OK){
                   onPhotosChanged()
                }
            }
        }
    }
}
