/*
 * Inflates the profile card layout and wires it for one profile at a time. setProfile fills in the
 * name, shows chat or upgrade depending on whether the member is premium, and shows similar
 * profiles when the screen offers them and they are enabled. Each option button sends its
 * ParentAction to the action listener. The relationship view is built lazily on the first
 * setProfile, after injecting this view's dependencies, and its results reach the relationship
 * listener wrapped as successful Resources. Call bind and set the listeners before setProfile;
 * release stops the relationship view.
 */
package app.matches.ui

import action.ActionListener
import action.ParentAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.isMemberPremium
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.model.relationship.MetaKey
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import databinding.ProfileCardViewBinding
import di.DependencyGraph
import journey.EventJourney
import relationship.RelationshipViewManager
import relationship.RelationshipViewModel
import similarcase.SimilarProfileCase

/**
 * A listing card: photo, name, the shortlist action and its options (chat for a premium member, upgrade for the others,
 * report, similar profiles while that experiment is on and the screen offers them, and block, hide and decline, which
 * only a screen that takes them shows), which it hands to its screen, and connect (accept), whose result it hands on too.
 */
class ProfileCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout becomes this frame's child during
     * construction.
     */
    val binding = ProfileCardViewBinding(LayoutInflater.from(context).inflate(R.layout.profile_card_view, this, true))
    private var actionListener: ActionListener<ParentAction>? = null
    private var relationshipListener: ActionListener<Resource<ActionResponse>>? = null
    private var activity: AppCompatActivity? = null
    private var eventJourney: EventJourney? = null
    private var profile: Profile? = null
    /** Whether the screen handles the similar-profiles option. */
    var similarProfilesOffered = false
    /**
     * Filled by DependencyGraph.inject inside the lazy relationship block; setProfile touches
     * relationship before reading this, which forces the injection.
     */
    lateinit var relationshipViewModel: RelationshipViewModel
    private val relationship by lazy {
        DependencyGraph.inject(this)
        // Any gender text that is not "male", ignoring case, is treated as female; this includes
        // an empty string.
        val gender = if (DependencyGraph.prefs.memberInfo.gender.equals("male", true)) GenderEnum.MALE else GenderEnum.FEMALE
        RelationshipViewManager(context, relationshipViewModel, gender, object : ActionListener<ActionResponse> {
            // Gives false when no relationship listener is set.
            override fun onActionStateReceived(state: ActionResponse) = relationshipListener?.onActionStateReceived(Resource.success(state)) ?: false
        }).also { binding.relationshipView.setupWithManager(it) }
    }

    fun bind(activity: AppCompatActivity, eventJourney: EventJourney) {
        this.activity = activity
        this.eventJourney = eventJourney
    }

    fun setProfileCardActionListener(listener: ActionListener<ParentAction>) {
        actionListener = listener
    }

    fun setRelationshipActionListener(listener: ActionListener<Resource<ActionResponse>>) {
        relationshipListener = listener
    }

    fun setImageHeight(height: Int) {
        // Reassigning the layout params makes the photo lay itself out again with the new height.
        binding.profilePhoto.layoutParams = binding.profilePhoto.layoutParams.apply { this.height = height }
    }

    fun setProfile(profile: Profile) {
        this.profile = profile
        binding.profileName.text = profile.basic.displayName
        val premium = DependencyGraph.prefs.isMemberPremium()
        // Exactly one of chat and upgrade is ever visible.
        binding.chat.visibility = if (premium) View.VISIBLE else View.GONE
        binding.upgrade.visibility = if (premium) View.GONE else View.VISIBLE
        binding.similarProfiles.visibility = if (similarProfilesOffered && SimilarProfileCase(DependencyGraph.prefs).isSimilarProfilesEnabled()) View.VISIBLE else View.GONE
        // Each click listener captures this profile, so a later setProfile replaces every button's
        // listener with the new profile's id.
        mapOf(binding.shortlist to "shortlist", binding.chat to "chat", binding.upgrade to "upgrade", binding.report to "report",
            binding.similarProfiles to "similar_profiles", binding.block to "block", binding.hide to "hide", binding.decline to "decline").forEach { (button, type) ->
            button.setOnClickListener { actionListener?.onActionStateReceived(ParentAction(profile.id, type)) }
        }
        // start runs on every setProfile; the first call also builds the manager and attaches it
        // to the relationship view.
        relationship.start()
        // Without a bound journey, the meta key is made from an empty EventJourney.
        relationshipViewModel.getRelationship(profile.id, MetaKey(eventJourney ?: EventJourney()))
    }

    fun release() {
        // stop runs only while a profile is bound, so calling release before any setProfile does
        // not build the manager.
        if (profile != null) relationship.stop()
        profile = null
        binding.shortlist.setOnClickListener(null)
    }
}
