/*
 * Shows a swipeable full-screen carousel of member photos and turns the user's actions on it into
 * view-model intents. In onViewCreated the photo list is read from the "data" JSON argument and
 * passed to the view model, then the pager and listeners are set up, and finally the connector
 * links the view model to render and onEvent. Each render refreshes the pager items, the delete
 * button, the make-profile checkbox, the status label and the progress dialog. Setting a profile
 * picture or deleting a photo also marks the hosting activity's result as RESULT_OK.
 */
package com.zalvara.android.feature.member_photo.presentation.member_photo_full_screen_carousel.fragment

import adapters.PhotoAdapters
import adapters.PhotoItem
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import carousel.MemberPhotoFullScreenCarouselEvent
import carousel.MemberPhotoFullScreenCarouselIntent
import carousel.MemberPhotoFullScreenCarouselState
import carousel.MemberPhotoFullScreenCarouselViewModel
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.odiashaadi.android.R
import com.zalvara.android.ui.custom.CustomProgressDialog
import com.zalvara.android.ui.inbox.stack.custom.GlideApp
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.zalvara.kmm.member_photo.presentation.member_photo_full_screen_carousel.viewmodel.IMemberPhotoFullScreenCarouselViewModel.Label
import com.zalvara.kmm.member_photo.presentation.member_photo_full_screen_carousel.viewmodel.IMemberPhotoFullScreenCarouselViewModel.PhotoLabel
import com.shaaditech.helpers.fragment.BaseFragment
import databinding.MemberPhotoFullScreenCarouselBinding
import di.DependencyGraph
import factory.ViewModelFactory
import inject.ViewModelProviderHolder
import javax.inject.Inject
import model.MemberPhoto
import mvi.MviView

class MemberPhotoFullScreenCarouselFragment() :
    BaseFragment<MemberPhotoFullScreenCarouselBinding>(),
    MviView<MemberPhotoFullScreenCarouselState, MemberPhotoFullScreenCarouselEvent> {

    @Inject
    lateinit var viewModelProvider: ViewModelProviderHolder<MemberPhotoFullScreenCarouselViewModel>
    /**
     * Built lazily from the injected holder, so nothing may touch viewModel before
     * injectDependencies has run; otherwise the lateinit viewModelProvider throws.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory { viewModelProvider.get() }).get(MemberPhotoFullScreenCarouselViewModel::class.java) }
    private val vmConnector by lazy { FlowVMConnector(this, viewModel) }

    override fun getTAG() = "MPFSFragment"

    override fun getLayoutId() = R.layout.fragment_member_photo_full_screen_carousel
    /**
     * Falls back to 0 when there are no arguments or no "position" key.
     */
    val initialPosition by lazy { arguments?.getInt("position", 0) ?: 0 }
    /**
     * Keeps the initial jump to a single time, so later renders don't pull the pager back to the
     * starting photo.
     */
    private var initialPositionApplied = false
    val adapter by lazy { PhotoAdapters.create(GlideApp.with(this)) }
    val progressDialog by lazy { CustomProgressDialog(context, R.drawable.bg_progress) }

    companion object {
        /**
         * The bundle must hold a "data" JSON string of photos and may hold a "position" int.
         */
        fun newInstance(bundle: Bundle) = MemberPhotoFullScreenCarouselFragment().apply { arguments = bundle }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated first reads the lazy viewModel.
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Photos go to the view model before the connector starts, so the first state it delivers
        // already holds them.
        loadPhotosFromArguments()
        setupViews()
        startVmConnector()
    }

    override fun render(state: MemberPhotoFullScreenCarouselState) {
        // The header controls change only while the state has a current photo; otherwise they keep
        // their last values.
        state.photo()?.let { photo ->
            binding.ibDeletePhoto.visibility =
                if (photo.canDelete()) View.VISIBLE else View.GONE

            binding.viewConnect.cbMakeProfile.visibility =
                if (state.photoLabel() == PhotoLabel.MAKE_PROFILE_PICTURE) View.VISIBLE else View.GONE

            photoLabelText(state.photoLabel()).let { label ->
                binding.viewConnect.tvPhotoStatusTxt.visibility = if (label.isNullOrBlank()) View.GONE else View.VISIBLE
                // Labels without text, such as MAKE_PROFILE_PICTURE, give null here, so the view
                // is hidden and its text cleared.
                binding.viewConnect.tvPhotoStatusTxt.text = label.orEmpty()
            }
        }

        // The full item list is rebuilt on every render, and a photo with no url becomes an empty
        // string.
        adapter.items = state.photos().map { PhotoItem(it.url().orEmpty()) }

        if (state.isLoading()) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }

        // Jump to the requested photo once, after the first non-empty list arrives
        if (!initialPositionApplied && state.photos().isNotEmpty()) {
            initialPositionApplied = true
            // With "position" 3, the first render that has photos schedules a move to page 3, and
            // renders after it never move the pager again.
            scheduleMoveViewPager(initialPosition)
        }
    }

    override fun onEvent(event: MemberPhotoFullScreenCarouselEvent) {
        log("event: $event")

        when (event) {
            is MemberPhotoFullScreenCarouselEvent.ShowMessage -> showMessage(event.message())
            is MemberPhotoFullScreenCarouselEvent.MoveToPosition -> scheduleMoveViewPager(event.position())
            // Does nothing if the fragment is no longer attached to an activity.
            MemberPhotoFullScreenCarouselEvent.Finish     -> activity?.finish()
            is MemberPhotoFullScreenCarouselEvent.ShowAlert -> showAlertPopup(null, albumLabelText(event.label()))
        }
    }

    private fun injectDependencies() {
        DependencyGraph.instance().inject(this)
    }

    private fun loadPhotosFromArguments() {
        val gson = Gson()
        // The anonymous subclass keeps the generic List<MemberPhoto> type, which Gson needs to
        // build typed elements.
        val type = object : TypeToken<List<MemberPhoto>>() {}.type
        // A missing "data" argument throws here, so callers must always supply it.
        val data = arguments?.getString("data")!!
        val photos: List<MemberPhoto> = gson.fromJson(data, type)

        viewModel.setPhotos(photos)
    }

    private fun startVmConnector(){
        vmConnector.connect(lifecycleScope)
    }

    private fun setupViews() {
        binding.viewPager.adapter = adapter
        binding.viewConnect.cbMakeProfile.setOnCheckedChangeListener{ _, isChecked ->
            if (isChecked){
                // Only a check sends an intent, carrying the index of the page shown at that
                // moment.
                viewModel.dispatch(MemberPhotoFullScreenCarouselIntent.SetProfilePicture(binding.viewPager.currentItem))
                activity?.setResult(Activity.RESULT_OK)
            }
        }
        binding.ibDeletePhoto.setOnClickListener {
            confirmDeletePhoto()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.dispatch(MemberPhotoFullScreenCarouselIntent.PageSelected(position))
                // Clears the checkbox for each new page; the listener ignores unchecking, so this
                // sends no intent.
                binding.viewConnect.cbMakeProfile.isChecked = false
            }
        })
        binding.ibBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun scheduleMoveViewPager(index: Int) {
        binding.viewPager.postDelayed({
            // Jumps without smooth scrolling after a 100 ms delay, which gives the adapter time to
            // take the new items.
            binding.viewPager.setCurrentItem(index, false)
        }, 100)
    }

    private fun confirmDeletePhoto() {
        // The DeletePhoto intent is sent only on confirmation, using the page that is current when
        // "yes" is tapped.
        AlertDialog.Builder(context)
                .setTitle("Delete Photo")
                .setMessage("Are you sure you want to delete this photo?")
                .setPositiveButton(android.R.string.yes) { dialog, which ->
                    viewModel.dispatch(MemberPhotoFullScreenCarouselIntent.DeletePhoto(binding.viewPager.currentItem))
                    activity?.setResult(Activity.RESULT_OK)
                }
                .setNegativeButton(android.R.string.no) { _, _ -> }
                .show()
    }

    /**
     * Gives status text only for PROFILE_PICTURE and AWAITING_APPROVAL, and null for every other
     * label, which hides the status view.
     */
    fun photoLabelText(label: PhotoLabel?): String? {
        return when (label) {
            PhotoLabel.PROFILE_PICTURE -> getString(R.string.photo_info_profile_photo)
            PhotoLabel.AWAITING_APPROVAL -> getString(R.string.photo_info_awaiting_aprovel)
            else -> null
        }
    }

    /**
     * Returns the alert text for each album label; ALBUM_PHOTO_DELETED is the only case handled.
     */
    fun albumLabelText(label: Label): String {
        return when (label) {
            Label.ALBUM_PHOTO_DELETED -> "Your Album Photo has been removed"
        }
    }
}
