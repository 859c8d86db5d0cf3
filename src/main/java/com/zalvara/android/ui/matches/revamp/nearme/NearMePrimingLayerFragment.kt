/*
 * Priming screen for near-me location: it checks or asks for location permission, plays a spinning
 * loading animation, and passes captured locations up to a parent PrimingListener. A boolean
 * argument picks one of two modes: true shows an allow-location button that starts capture on
 * click; false shows a view-matches button and starts capture by itself once permission is
 * reported granted. The view model's states drive the layout: Loading shows the spinner, a granted
 * result shows content, and a refusal or Denied notifies the parent and removes the fragment. The
 * capture handler is created in onViewCreated, observes this lifecycle and gets the permission
 * results this fragment forwards.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import bi.AllowCapture
import ci.LocationCaptureStatusUpdater
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.data.preference.getGender
import com.zalvara.android.feature.location_capture.LocationCaptureListener
import com.zalvara.android.feature.location_capture.ZalvaraLocationCaptureHandler
import com.zalvara.android.feature.location_capture.ZalvaraLocationTracker
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.matches.revamp.data.LocationBasedNearMeTracking
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import fb.PermissionHelper
import javax.inject.Inject
import tx.Denied
import tx.Loading
import tx.LocationPermissionResult
import tx.NearMePrimingLayerViewModel
import tx.NearMePrimingViewState
import wb.FragmentNearMePrimingLayerBinding
import app.di.AppInjector

class NearMePrimingLayerFragment : BaseFragment(), LocationCaptureListener {

    @Inject
    lateinit var preferenceHelper: IPreferenceHelper

    @Inject
    lateinit var zalvaraLocationTracker: ZalvaraLocationTracker

    @Inject
    lateinit var allowCapture: AllowCapture

    @Inject
    lateinit var updateLocationCaptureStatus: LocationCaptureStatusUpdater

    /**
     * Created in setupLocationCapture with this fragment as its LocationCaptureListener, so
     * results come back through onLocationCaptured, onLocationUnavailable and
     * onLocationCaptureCancelled.
     */
    private lateinit var zalvaraLocationCaptureHandler: ZalvaraLocationCaptureHandler

    /**
     * The parent fragment when it implements PrimingListener; null otherwise or after onDetach, so
     * every call goes through a safe call.
     */
    private var listener: PrimingListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var locationTracking: LocationBasedNearMeTracking

    private lateinit var nearMePrimingLayerViewModel: NearMePrimingLayerViewModel

    lateinit var mBinding: FragmentNearMePrimingLayerBinding

    /**
     * Mode read from the arguments; it picks the button, whether a granted result starts capture
     * at once, and whether a captured location closes the layer.
     */
    private var isLocationPermissionAllowed = true

    /** The spinner's endless turns, started with the view and cancelled with it. */
    private var spinnerAnimations: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentNearMePrimingLayerBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The capture handler sees permission results only through this forward.
        zalvaraLocationCaptureHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroyView() {
        // The animators repeat forever, so without this they would keep running on views that are
        // gone.
        spinnerAnimations?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first because it creates the view model observed below and the capture handler the
        // click listeners use.
        setupLocationCapture()

        // A missing bundle or a missing key both count as true, the allow-location mode.
        isLocationPermissionAllowed = arguments?.getBoolean(IS_LOCATION_PERMISSION_ALLOWED, true) ?: true

        if (isLocationPermissionAllowed) {
            mBinding.textViewAllowAccess.visibility = View.VISIBLE
            mBinding.buttonAction.text = getString(R.string.allow_location_near_me)
            mBinding.buttonAction.setOnClickListener { onAllowLocationClick(it) }
        } else {
            mBinding.textViewAllowAccess.visibility = View.GONE
            mBinding.buttonAction.text = getString(R.string.view_matches_in_near_me)
            mBinding.buttonAction.setOnClickListener { onViewMatchesClick(it) }
        }
        mBinding.setTitle(requireContext().getString(R.string.permission_layer_title, preferenceHelper.loggerMemberName))

        val gender: GenderEnum = preferenceHelper.getGender()
        mBinding.setIsMale(gender == GenderEnum.MALE)

        mBinding.setImagePath(preferenceHelper.memberInfo.imagePath)

        mBinding.buttonCancel.setOnClickListener { onCancelClick(it) }

        // Observe changes in the view state
        nearMePrimingLayerViewModel.viewState().observe(viewLifecycleOwner) { handleViewState(it) }

        // Asked only after observing, so the answer lands in handleViewState.
        nearMePrimingLayerViewModel.checkLocationPermission()
        startSpinnerAnimations()
    }

    private fun setupLocationCapture() {
        // Scoped to this fragment through the injected factory.
        nearMePrimingLayerViewModel = ViewModelProvider(this, viewModelFactory).get(NearMePrimingLayerViewModel::class.java)
        // A parent that doesn't implement PrimingListener leaves this null, so its callbacks are
        // skipped.
        listener = parentFragment as? PrimingListener
        // The cast throws if no activity is attached; here it runs from onViewCreated, where one
        // is.
        zalvaraLocationCaptureHandler = ZalvaraLocationCaptureHandler(activity as Activity, zalvaraLocationTracker, allowCapture, updateLocationCaptureStatus, this, preferenceHelper)
        lifecycle.addObserver(zalvaraLocationCaptureHandler)
        requestLocationPermission()
    }

    private fun onAllowLocationClick(view: View) {
        // The location arrives later through the LocationCaptureListener methods; the click is
        // tracked right after capture starts.
        zalvaraLocationCaptureHandler.captureLocation()
        locationTracking.track(preferenceHelper.memberId, LocationBasedNearMeTracking.State.PRIMING_LAYER_ALLOW_LOCATION_CLICK)
    }

    private fun onViewMatchesClick(view: View) {
        locationTracking.track(preferenceHelper.memberId, LocationBasedNearMeTracking.State.PRIMING_LAYER_VIEW_MATCHES_NEAR_ME)
        dismissFragment()
    }

    private fun onCancelClick(view: View) {
        locationTracking.track(preferenceHelper.memberId, LocationBasedNearMeTracking.State.PRIMING_LAYER_ALLOW_LOCATION_CANCEL)
        dismissFragment()
    }

    /**
     * Example: in view-matches mode a LocationPermissionResult with isAllowed true shows content
     * and starts capture at once; in allow mode the same state only shows content and waits for
     * the button.
     */
    private fun handleViewState(state: NearMePrimingViewState) {
        when (state) {
            is Loading -> {
                mBinding.layoutLoading.visibility = View.VISIBLE
                mBinding.layoutContent.visibility = View.GONE
            }

            is LocationPermissionResult -> {
                if (state.isAllowed) {
                    mBinding.layoutLoading.visibility = View.GONE
                    mBinding.layoutContent.visibility = View.VISIBLE
                    if (!isLocationPermissionAllowed) {
                        zalvaraLocationCaptureHandler.captureLocation()
                    }
                } else {
                    // A refused permission ends the layer the same way as Denied.
                    listener?.onLocationDenied()
                    dismissFragment()
                }
            }

            is Denied -> {
                listener?.onLocationDenied()
                dismissFragment()
            }
        }
    }

    private fun dismissFragment() {
        // Removes only this fragment; once detached fragmentManager is null and the call does
        // nothing.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    private fun startSpinnerAnimations() {
        // All five views rotate a full turn per cycle and restart forever; the logo and both gears
        // wait 500 ms first, and dot2 and the gears turn the other way.
        val loadingLogo = ObjectAnimator.ofFloat(mBinding.imageViewLogo, View.ROTATION, 360f)
        loadingLogo.startDelay = 500
        loadingLogo.repeatMode = ValueAnimator.RESTART
        loadingLogo.repeatCount = ValueAnimator.INFINITE

        val dot1 = ObjectAnimator.ofFloat(mBinding.imageViewDot1, View.ROTATION, 360f)
        dot1.repeatMode = ValueAnimator.RESTART
        dot1.repeatCount = ValueAnimator.INFINITE

        val dot2 = ObjectAnimator.ofFloat(mBinding.imageViewDot2, View.ROTATION, -360f)
        dot2.repeatMode = ValueAnimator.RESTART
        dot2.repeatCount = ValueAnimator.INFINITE

        val gear1 = ObjectAnimator.ofFloat(mBinding.imageViewGear1, View.ROTATION, -360f)
        gear1.startDelay = 500
        gear1.repeatMode = ValueAnimator.RESTART
        gear1.repeatCount = ValueAnimator.INFINITE

        val gear2 = ObjectAnimator.ofFloat(mBinding.imageViewGear2, View.ROTATION, -360f)
        gear2.startDelay = 500
        gear2.repeatMode = ValueAnimator.RESTART
        gear2.repeatCount = ValueAnimator.INFINITE

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        // Set on the whole set, this duration replaces each child's own, so every turn lasts 10 s
        // at a steady linear speed.
        animatorSet.duration = 10_000
        animatorSet.playTogether(loadingLogo, dot1, dot2, gear1, gear2)
        animatorSet.start()
        // Kept so onDestroyView can cancel it.
        spinnerAnimations = animatorSet
    }

    /**
     * Registers a PermissionHelper callback; neither handler changes any state here.
     */
    fun requestLocationPermission() {
        permissionHelper.setPermissionCallback(object : PermissionHelper.PermissionCallback {
            override fun onPermissionRejectedManyTimes(rejectedPerms: MutableList<String>, requestCode: Int) {
                TAG
            }

            override fun onPermissionGranted(requestCode: Int) {
                //nothing required here
            }
        })
    }

    /**
     * Implemented by the parent fragment: onLocationDenied after a refusal, onLocationCaptured
     * with each location, and startLocationCapture when this layer got no location and leaves
     * capture to the parent.
     */
    interface PrimingListener {
        fun onLocationDenied()
        fun onLocationCaptured(location: Location)
        fun startLocationCapture()
    }

    override fun onLocationCaptured(location: Location) {
        listener?.onLocationCaptured(location)
        // Only allow mode closes here; in view-matches mode the layer stays open after passing the
        // location up.
        if (isLocationPermissionAllowed) {
            dismissFragment()
        }
    }

    override fun onLocationUnavailable() {
        // Hands capture over to the parent before removing itself.
        listener?.startLocationCapture()
        dismissFragment()
    }

    /**
     * Cancelling capture leaves the layer open and the parent is not told.
     */
    override fun onLocationCaptureCancelled() {
        //no-op
    }

    companion object {
        private const val IS_LOCATION_PERMISSION_ALLOWED = "IS_LOCATION_PERMISSION_ALLOWED"
        const val EVENT_REFERRER = "event_referrer"

        /** As createInstance, with the screen that shows the layer, sent as the content's event_referrer. */
        @JvmStatic
        fun newInstance(isStepOne: Boolean, eventReferrer: String) =
            createInstance(isStepOne).apply { requireArguments().putString(EVENT_REFERRER, eventReferrer) }

        /**
         * isStepOne becomes the mode flag: true gives the allow-location mode, false the
         * view-matches mode.
         */
        @JvmStatic
        fun createInstance(isStepOne: Boolean): NearMePrimingLayerFragment {
            return NearMePrimingLayerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_LOCATION_PERMISSION_ALLOWED, isStepOne)
                }
            }
        }
    }
}
