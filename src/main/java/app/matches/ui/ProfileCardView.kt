package app.matches.ui

import action.ActionListener
import action.ParentAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.odiashaadi.android.R
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.profile.detail.data.Profile
import databinding.ProfileCardViewBinding
import journey.EventJourney

/** A listing card: photo, name and the shortlist action, which it hands to its screen. */
class ProfileCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = ProfileCardViewBinding(LayoutInflater.from(context).inflate(R.layout.profile_card_view, this, true))
    private var actionListener: ActionListener<ParentAction>? = null
    private var relationshipListener: ActionListener<Resource<ActionResponse>>? = null
    private var activity: AppCompatActivity? = null
    private var eventJourney: EventJourney? = null
    private var profile: Profile? = null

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
        binding.profilePhoto.layoutParams = binding.profilePhoto.layoutParams.apply { this.height = height }
    }

    fun setProfile(profile: Profile) {
        this.profile = profile
        binding.profileName.text = profile.basic.displayName
        binding.shortlist.setOnClickListener { actionListener?.onActionStateReceived(ParentAction(profile.id, "shortlist")) }
    }

    fun release() {
        profile = null
        binding.shortlist.setOnClickListener(null)
    }
}
