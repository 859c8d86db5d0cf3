/*
 * Shows a bottom sheet that asks the user to add a photo, with another member's picture and name
 * beside a placeholder for the user's own photo, plus camera, gallery, Facebook and close buttons.
 * onCreate injects the dependencies and obtains the view model, which must happen before
 * onCreateView because the title, the profile fetch and the tracking calls all use them.
 * onCreateView fills the header in one of two ways: straight from the arguments when "compat_mode"
 * is true, or otherwise from the view model's profile fetch for "profile_id". Each capture button
 * hands the chosen source to the launcher, dismisses the sheet and then reports the choice to both
 * the analytics tracker and the Kafka tracker.
 */
package com.zalvara.android.ui.contextual_photo.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.justadeveloper96.helpers.arch.Status
import com.odiashaadi.android.R
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.tracking.ContextualPhotoUploadFirebaseEvent
import com.zalvara.android.tracking.TrackableEvent
import com.zalvara.android.ui.contextual_photo.CapturePhotoType
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.utils.tracking.snow_plow.Schema
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker
import com.zalvara.android.utils.transformation.CircleCropTransformation
import com.squareup.picasso.Picasso

import databinding.LayoutContextualPhotoBinding
import app.di.AppInjector
import launcher.PhotoUploadLauncher
import viewmodel.ContextualPhotoViewModel
import uploadtracker.PhotoUploadTracker
import analytics.TrackerManager

import javax.inject.Inject

class ContextualPhotoBottomSheet : BottomSheetDialogFragment() {


    /**
     * Null until onCreateView inflates the layout, so every view access goes through a safe call.
     */
    private var binding: LayoutContextualPhotoBinding? = null

    val layoutBinding: LayoutContextualPhotoBinding?
        get() = binding


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var photoUploadLauncher: PhotoUploadLauncher

    @Inject
    lateinit var kafkaTracker: SnowPlowKafkaTracker

    @Inject
    lateinit var photouploadTracker: PhotoUploadTracker

    /**
     * Assigned in onCreate, so it is available to bindTitle and the profile fetch in onCreateView.
     */
    lateinit var viewModel: ContextualPhotoViewModel

    /**
     * Set from the "evtref" argument in onCreateView, or to an empty string if that argument is
     * missing. Button clicks only happen after the view exists, so launchPhotoCapture always sees
     * it initialized.
     */
    lateinit var eventRef:String
    /**
     * Passed to the launcher with every capture request, whichever button was pressed.
     */
    private val connectNowTrigger = "connect_now_contextual_photo_trigger"

    @Inject
    lateinit var tracker: TrackerManager




    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title-less style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ContextualPhotoUploadBottomSheetTheme)
        AppInjector.injector.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ContextualPhotoViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_contextual_photo, null, false)


        // The button setups are member extension functions, so their click handlers can call this
        // fragment's launchPhotoCapture and dismiss.
        binding?.btnCamera ?.let { it.bindCameraButton() }
        binding?.btnGallery ?.let { it.bindGalleryButton() }
        binding?.btnFacebook ?.let { it.bindFacebookButton() }
        binding?.btnClose ?.let { it.bindCloseButton() }

        bindTitle()

        val compatMode = arguments?.getBoolean("compat_mode") ?: false

        eventRef = arguments?.getString("evtref")?:""

        // Compat mode takes the name, image URL and gender straight from the arguments instead of
        // fetching the profile.
        if (compatMode) {
            arguments?.let { args ->
                layoutBinding?.let { binding ->
                    showDisplayName(args.getString("display_name") ?: "")
                    // If the "url" argument is missing, ivProfile is left untouched. If it is
                    // empty, a placeholder is shown only when a "gender" argument is also present.
                    args.getString("url")?.let { url ->

                        val target = binding.ivProfile
                        if (url.isEmpty()) {

                            args.getString("gender")?.let{ gender ->
                                val genderEnum = GenderEnum.getEnum(gender)
                                setInvertedGenderPlaceholder(genderEnum, target)
                            }
                        } else {
                            loadProfileImage(url, target)
                        }
                    }

                    // The user's own photo slot always gets the placeholder for the opposite
                    // gender from the "gender" argument. For example, "MALE" shows the female
                    // placeholder.
                    val target = binding.ivOwnPhoto
                    args.getString("gender")?.let { gender ->
                        val genderEnum = GenderEnum.getEnum(gender)
                        setGenderPlaceholder(genderEnum, target)
                    }
                    showLookPrompt(args.getString("display_name") ?: "")

                    args.getString("gender")?.let {
                        val genderE = GenderEnum.getEnum(it)
                        showResponseWarning(genderE)
                    }
                }
            }
        } else {

            arguments?.let { args ->
                args.getString("profile_id")?.let {

                    // Only a SUCCESS status changes the views; any other status is ignored. The
                    // observer is tied to the view lifecycle, so it stops when the view is
                    // destroyed.
                    viewModel.fetchProfile(it).observe(viewLifecycleOwner) {
                        if (Status.SUCCESS == it.status) {
                            layoutBinding?.let { binding ->
                                val target = binding.ivProfile
                                val imageUrl = it.data?.imageUrl
                                if (imageUrl.isNullOrEmpty()) {
                                    // No image URL means ivProfile gets the placeholder matching
                                    // the fetched gender.
                                    loadInvertedPlaceholderFromResource(it, target)
                                } else {
                                    loadProfileImage(imageUrl, target)
                                }



                            }

                            showLookPrompt(it.data?.displayName ?: "")
                            showDisplayName(it.data?.displayName ?: "")
                            it.data?.gender?.let {
                                showResponseWarning(it)
                            }
                            layoutBinding?.let { binding ->
                                val target = binding.ivOwnPhoto
                                // Here `it` is still the Resource from the observer, not the
                                // gender from the let above it.
                                loadPlaceholderFromResource(it, target)
                            }
                        }

                    }
                }
            }
        }

        // Reports the viewed event each time the view is created, with an empty action in the
        // Kafka payload.
        trackUploadEvent(
            ContextualPhotoUploadFirebaseEvent.contextual_photo_upload_viewed
        )

        return binding?.getRoot()
    }

    /**
     * MALE picks the "he" message; any other gender picks the "she" message.
     */
    private fun showResponseWarning(gender: GenderEnum) {
        binding?.tvResponseWarning?.setText (if (gender == GenderEnum.MALE) {
            this.resources.getString(
                R.string.he_may_not_respond_to_you_since_your_n_profile_is_missing_photos
            )
        } else {
            this.resources.getString(
                R.string.she_may_not_respond_to_you_since_your_n_profile_is_missing_photos
            )
        })
    }

    private fun showLookPrompt(displayName: String) {
        binding?.tvLookPrompt?.setText ( this.resources.getString(
            R.string.name_can_t_see_what_n_you_look_like,
            displayName
        ) )
    }

    private fun bindTitle() {
        val title = viewModel.title
        binding?.tvTitle?.setText ( title)
    }

    private fun loadProfileImage(url: String, target: ImageView) {
       Picasso.with(context)
           .load(url)
           .transform (CircleCropTransformation(100))
           .into(target)

    }

    private fun showDisplayName(displayName: String) {
        binding?.tvFullName?.setText (displayName)
    }

    /**
     * Fills the user's own slot with the opposite placeholder: a MALE gender gives the female
     * drawable. A null resource, null data or non-MALE gender all fall through to the male
     * drawable.
     */
    private fun loadPlaceholderFromResource(
        resource: Resource<ContextualPhotoViewModel.Item>?,
        target: ImageView
    ) {
        val gender = resource?.data?.gender

        val resId = if (gender == GenderEnum.MALE) {
            R.drawable.wrapped_ic_female_round_placeholder
        } else {
            R.drawable.wrapped_ic_male_round_placeholder
        }
        target.setImageResource(resId)

    }

    private fun setGenderPlaceholder(genderEnum: GenderEnum, target: ImageView) {
        val resId = if (genderEnum == GenderEnum.MALE)
            R.drawable.wrapped_ic_female_round_placeholder
        else
            R.drawable.wrapped_ic_male_round_placeholder

        target.setImageResource(resId)
    }

    /**
     * The reverse of loadPlaceholderFromResource, used for the other member's photo: MALE gives
     * the male drawable, and anything else, including null, gives the female one.
     */
    private fun loadInvertedPlaceholderFromResource(
        resource: Resource<ContextualPhotoViewModel.Item>?,
        target: ImageView
    ) {
        val gender = resource?.data?.gender

        val resId = if (gender == GenderEnum.MALE) {
            R.drawable.wrapped_ic_male_round_placeholder
        } else {
            R.drawable.wrapped_ic_female_round_placeholder
        }
        target.setImageResource(resId)

    }

    /**
     * Argument-based version of loadInvertedPlaceholderFromResource, used in compat mode.
     */
    private fun setInvertedGenderPlaceholder(genderEnum: GenderEnum, target: ImageView) {
        val resId = if (genderEnum == GenderEnum.MALE)
            R.drawable.wrapped_ic_male_round_placeholder
        else
            R.drawable.wrapped_ic_female_round_placeholder

        target.setImageResource(resId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the view model react to the dismissal after the base class has handled it.
        viewModel.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any null link in this chain makes height null, and toString then produces "null".
        val height = binding?.getRoot()?.layoutParams?.height
        logLayoutHeight( height.toString())
    }

    private fun logLayoutHeight(height:String) {
    }

    /**
     * Sends one event to two trackers. The analytics map always carries contextual_photo_upload as
     * event_type and the enum name as action. The Kafka payload gets the enum name and the
     * free-text action, which is "" for the viewed event.
     */
    private fun trackUploadEvent(eventType: ContextualPhotoUploadFirebaseEvent, action: String = "") {
        tracker.track(
            hashMapOf(
                "event_type" to TrackableEvent.contextual_photo_upload.name,
                "action" to eventType.name
            )
        )

        kafkaTracker.track(
            Schema.schema_photo_upload,
            photouploadTracker.buildPayload(eventType.name, action = action)
        )
    }

    /**
     * The cast throws if the sheet is not hosted by an AppCompatActivity. The sheet is dismissed
     * right after the launch request.
     */
    private fun launchPhotoCapture(captureType: CapturePhotoType) {
        photoUploadLauncher.launch(
            (activity as AppCompatActivity),
            captureType, eventRef, connectNowTrigger
        )
        dismiss()
    }

    /**
     * Launching dismisses the sheet first; the tracking call that follows still works because it
     * only uses the injected trackers and not the views.
     */
    fun Button.bindCameraButton() {
        setOnClickListener {
            launchPhotoCapture(CapturePhotoType.camera)
            trackUploadEvent(
                ContextualPhotoUploadFirebaseEvent.contextual_photo_upload_camera,
                action = "Camera",

            )
        }
    }

    /**
     * Closing only dismisses the sheet and sends no tracking event, but onDismiss still notifies
     * the view model.
     */
    fun View.bindCloseButton() {
        setOnClickListener {
            dismiss()
        }
    }

    /**
     * Same flow as the camera button, with the Facebook gallery source and the "Facebook" action.
     */
    fun Button.bindFacebookButton() {
        setOnClickListener {
            launchPhotoCapture(CapturePhotoType.facebook_gallery)
            trackUploadEvent(
                ContextualPhotoUploadFirebaseEvent.contextual_photo_upload_facebook_gallery,
                action = "Facebook"
            )
        }
    }

    /**
     * Same flow as the camera button, with the device gallery source and the "Gallery" action.
     */
    fun Button.bindGalleryButton() {
        setOnClickListener {
            launchPhotoCapture(CapturePhotoType.gallery)
            trackUploadEvent(
                ContextualPhotoUploadFirebaseEvent.contextual_photo_upload_gallery,
                action = "Gallery"
            )
        }
    }


}
