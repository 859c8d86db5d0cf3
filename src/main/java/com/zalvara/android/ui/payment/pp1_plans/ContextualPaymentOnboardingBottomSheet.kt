/*
 * Shows a bottom sheet pitching paid plans, choosing one of two layouts from the connect count
 * read once when the view is created. With a positive count it attaches the connected-profiles
 * layout, shows up to three picture slots plus an overflow count, then fetches up to three
 * connected profiles off the main thread and loads their pictures with Picasso. Otherwise it
 * attaches the plain pitch layout. In both layouts the view-plans and close buttons send a
 * tracking event, set actionTaken and dismiss, so onDismiss sends a layer-dismissed event only for
 * other dismissals.
 */
package com.zalvara.android.ui.payment.pp1_plans

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import com.zalvara.android.utils.extensions.getVectorDrawable
import com.zalvara.android.utils.tracking.crossplatform_snow_plow.CrossPlatformProjectTracking
import com.zalvara.android.utils.transformation.CircleCropTransformation
import com.squareup.picasso.Picasso
import connectedprofiles.ConnectedProfileRepository
import databinding.ConnectSentBinding
import databinding.PitchBinding
import databinding.PitchLayoutBinding
import di.DependencyGraph
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profiles.ConnectedProfile

class ContextualPaymentOnboardingBottomSheet : BottomSheetDialogFragment() {

    @Inject lateinit var connectedProfileRepository: ConnectedProfileRepository
    @Inject lateinit var prefs: IPreferenceHelper
    @Inject lateinit var crossPlatformProjectTracking: CrossPlatformProjectTracking

    // Set when a button closed the sheet, so that only other dismissals are tracked as such
    private var actionTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the theme to apply to it.
        setStyle(STYLE_NORMAL, R.style.Theme_Zalvara_BottomSheet)
        // Injection must happen before onCreateView, which reads the lateinit repository; reading
        // it earlier would throw.
        DependencyGraph.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the empty root is returned here; the chosen layout is attached into it later, once
        // the coroutine has the count.
        val binding = PitchBinding.inflate(layoutInflater, container, false)

        // Determine which surface to show based on the connect count
        lifecycleScope.launch {
            // first() takes a single value, so the layout does not switch if the count changes
            // while the sheet is open.
            val connectCount = connectedProfileRepository.getConnectCountFlow().first()
            if (connectCount > 0) {
                showConnectedPics(connectCount, binding.root as ViewGroup)
            } else {
                // A count of zero or below lands here, so showConnectedPics is only ever called
                // with a count of at least one.
                showPitchLayout(binding.root as ViewGroup)
            }
        }

        return binding.root
    }

    private fun showPitchLayout(container: ViewGroup) {
        // Inflating with attachToRoot set to true adds this layout as a child of the sheet's root.
        PitchLayoutBinding.inflate(layoutInflater, container, true).apply {
            btnViewPlans.setOnClickListener {
                // The flag is set before dismiss() so that onDismiss, which runs as part of
                // dismissing, already sees it.
                actionTaken = true
                trackViewPlansClicked()
                dismiss()
            }
            btnClose.setOnClickListener {
                actionTaken = true
                trackCloseClicked()
                dismiss()
            }
        }
    }

    private fun showConnectedPics(connectCount: Int, container: ViewGroup) {
        ConnectSentBinding.inflate(layoutInflater, container, true).apply {
            btnViewPlans.setOnClickListener {
                actionTaken = true
                trackViewPlansClicked()
                dismiss()
            }
            btnClose.setOnClickListener {
                actionTaken = true
                trackCloseClicked()
                dismiss()
            }

            // Show one picture slot per connected profile, up to three, plus a count for the rest
            when {
                connectCount == 1 -> {
                    profilePicContainer.ivPic1.isVisible = true
                    profilePicContainer.ivPic2.isVisible = false
                    profilePicContainer.ivPic3.isVisible = false
                    profilePicContainer.containerCount.isVisible = false
                }
                connectCount == 2 -> {
                    profilePicContainer.ivPic1.isVisible = true
                    profilePicContainer.ivPic2.isVisible = true
                    profilePicContainer.ivPic3.isVisible = false
                    profilePicContainer.containerCount.isVisible = false
                }
                connectCount == 3 -> {
                    profilePicContainer.ivPic1.isVisible = true
                    profilePicContainer.ivPic2.isVisible = true
                    profilePicContainer.ivPic3.isVisible = true
                    profilePicContainer.containerCount.isVisible = false
                }
                connectCount > 3 -> {
                    profilePicContainer.ivPic1.isVisible = true
                    profilePicContainer.ivPic2.isVisible = true
                    profilePicContainer.ivPic3.isVisible = true
                    profilePicContainer.containerCount.isVisible = true
                    // For example, a count of 5 shows all three slots and the label "+2".
                    profilePicContainer.tvCount.text = "+${connectCount - 3}"
                }
            }

            // Load profile pictures of the connected profiles
            val deferred = lifecycleScope.async(Dispatchers.IO) {
                // take(3) matches the three slots, so the index in the loop below never passes 2.
                connectedProfileRepository.getConnectedProfiles().take(3)
            }
            lifecycleScope.launch {
                // The placeholder is of the opposite gender: a member whose gender equals MALE,
                // ignoring case, gets the female placeholder, and any other value gets the male
                // one.
                val placeholderDrawable = if (prefs.getMemberInfo().gender.equals(GenderEnum.MALE.toString(), true))
                    requireContext().getVectorDrawable(R.drawable.ic_female_round_placeholder_56dp)
                else
                    requireContext().getVectorDrawable(R.drawable.ic_male_round_placeholder_56dp)

                // If fewer profiles come back than the count implies, the extra visible slots keep
                // whatever image the layout gives them.
                deferred.await().forEachIndexed { index, connectedProfile ->
                    when (index) {
                        0 -> loadProfilePic(connectedProfile, placeholderDrawable, profilePicContainer.ivPic1)
                        1 -> loadProfilePic(connectedProfile, placeholderDrawable, profilePicContainer.ivPic2)
                        2 -> loadProfilePic(connectedProfile, placeholderDrawable, profilePicContainer.ivPic3)
                    }
                }
            }
        }
    }

    private fun loadProfilePic(connectedProfile: ConnectedProfile, placeholderDrawable: Drawable?, imageView: ImageView) {
        // The same placeholder is shown while loading and when the load fails, and the image is
        // cropped to a circle before it is set.
        Picasso.with(context).load(connectedProfile.profilePicUrl).placeholder(placeholderDrawable)
            .transform(CircleCropTransformation(200, 1))
            .error(placeholderDrawable)
            .into(imageView)
    }

    private fun trackViewPlansClicked() {
        // All three tracking methods send the same project name and bucket B and differ only in
        // the event string.
        val payload = CrossPlatformProjectTracking.TrackPayload(
            CrossPlatformProjectTracking.ProjectNames.onboarding_premium_pitch,
            "view_plans_clicked",
            ExperimentBucket.B
        )
        crossPlatformProjectTracking.track(payload)
    }

    private fun trackCloseClicked() {
        val payload = CrossPlatformProjectTracking.TrackPayload(
            CrossPlatformProjectTracking.ProjectNames.onboarding_premium_pitch,
            "close_button_clicked",
            ExperimentBucket.B
        )
        crossPlatformProjectTracking.track(payload)
    }

    private fun trackLayerDismissed() {
        val payload = CrossPlatformProjectTracking.TrackPayload(
            CrossPlatformProjectTracking.ProjectNames.onboarding_premium_pitch,
            "layer_dismissed",
            ExperimentBucket.B
        )
        crossPlatformProjectTracking.track(payload)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Swiping the sheet away or pressing back also ends here; a button dismissal has already
        // been tracked, so it is not counted again as layer_dismissed.
        if (!actionTaken) trackLayerDismissed()
    }
}
