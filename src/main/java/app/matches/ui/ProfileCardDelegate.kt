/*
 * Renders profile cards for ProfileId items in a list of AdapterItem, with each card filled from a
 * live profile stream rather than from the bound item. Binding only posts the id into a per-holder
 * LiveData, and switchMap turns that id into ProfileStateManager's stream for it. Because the
 * stream is observed with observeForever, the adapter's attach and detach callbacks, which this
 * delegate forwards, are what start and stop updates. Each emitted profile fills the card, its
 * border, the zoom hint and the just-joined flag, and taps report the last received id to
 * ProfileClickListener. getBorderDrawable chooses the border, and a VIP membership outranks the
 * profile's border type.
 */
package app.matches.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import action.ActionListener
import action.ParentAction
import adapter.AdapterItem
import animation.AnimationHelper
import animation.AnimationListener
import app.di.AppInjector
import app.profile.state.ProfileStateManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.odiashaadi.android.R
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.MembershipTagEnum
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.profile.detail.data.BorderType
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.utils.recyclerview.IViewHolder
import com.zalvara.android.utils.tracking.FirebaseTracking
import databinding.ProfileViewBinding
import journey.EventJourney
import java.util.Locale
import javax.inject.Inject

class ProfileCardDelegate(
    val activity: AppCompatActivity,
    val parentActionListener: ActionListener<ParentAction>,
    val relationshipListener: ActionListener<Resource<ActionResponse>>,
    val profileClickListener: ProfileClickListener,
    val profileTypeConstants: ProfileTypeConstants,
    val eventJourney: EventJourney,
    val similarProfiles: Boolean = false
) : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is ProfileId
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewBinding = ProfileViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(viewBinding)
    }

    /**
     * Forwards attach to holders that implement IViewHolder so they start observing; the safe cast
     * simply skips holders of other types.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? IViewHolder<*>)?.onViewAttached()
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Forwarding detach is what removes the forever-observer; without it, off-screen cards would
     * keep receiving profile updates.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? IViewHolder<*>)?.onViewDetached()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ProfileViewHolder).setData(items[position] as ProfileId)
    }

    inner class ProfileViewHolder(val binding: ProfileViewBinding) : RecyclerView.ViewHolder(binding.root),
        IViewHolder<ProfileId>, View.OnClickListener, Observer<Profile> {
        /**
         * Holds the id currently bound; each new value makes switchMap drop the previous profile
         * stream.
         */
        private val idLiveData: MutableLiveData<String> = MutableLiveData()
        @Inject
        lateinit var repo: ProfileStateManager
        /**
         * Set only in onChanged, so a tap before the first profile arrives does nothing.
         */
        private var profileId: String? = null
        // Switches to the repository's profile stream whenever a new id is posted.
        private val profileDataSource: LiveData<Profile> by lazy {
            // The lazy delegate defers this until the first attach, after init has injected repo;
            // an eager initializer would run before the init block and read repo uninjected.
            Transformations.switchMap(idLiveData) {
                repo.observeProfile(it)
            }
        }

        init {
            // Must come first in init, since repo is lateinit and is read through
            // profileDataSource.
            AppInjector.injector().injectProfileViewHolder(this)
            binding.cardContainer.clipToOutline = false
            binding.profileCard.setProfileCardActionListener(parentActionListener)
            binding.profileCard.similarProfilesOffered = similarProfiles

            binding.profileCard.bind(activity, eventJourney = eventJourney)
            binding.profileCard.setImageHeight(ZalvaraUtils.getCardViewImgHeight(activity))
            binding.profileCard.setRelationshipActionListener(relationshipListener)
            binding.profileCard.binding.profilePhoto.setOnClickListener(this)

        }

        /**
         * When the flag is true, this fades the photo, routes taps on the animated photo to the
         * same onClick, and logs profile_zoom_in_out when the animation ends. When the flag is
         * false, it resets the photo, and any exception from the reset is swallowed so the rest of
         * onChanged still runs.
         */
        private fun showZoomHint(shouldShow: Boolean) {
            if (shouldShow){
                AnimationHelper.AnimationBuilder(activity)
                    .target(binding.profileCard.binding.profilePhoto)
                    .reverse(false)
                    .fade(true)
                    .interpolator(LinearInterpolator())
                    .onClick { this.onClick(binding.profileCard.binding.profilePhoto) }
                    .listener(object : AnimationListener {
                        override fun onAnimationEnd(view: View) {
                            FirebaseTracking.trackEvent("profile_zoom_in_out")
                        }

                        override fun onAnimationStart(view: View) {
                        }
                    })
                    .start()
            }else {
                try {
                    AnimationHelper.reset(binding.profileCard.binding.profilePhoto)
                }catch (e: Exception){

                }
            }
        }


        override fun onViewAttached() {
            // LiveData delivers the current value to a newly added observer, so a reattached card
            // is refilled even though it was released on detach.
            profileDataSource.observeForever(this)
        }

        override fun onViewDetached() {
            profileDataSource.removeObserver(this)
            binding.profileCard.release()
        }

        /**
         * A null profile is ignored, and the card keeps whatever it showed before.
         */
        override fun onChanged(profile: Profile?) {
            profile?.let {
                profileId = it.id
                binding.profileCard.setProfile(it)
                binding.profileCard.binding.profilePhoto.setOnClickListener(this)
                binding.borderContainer.background =
                    getBorderDrawable(it.other.borderType, it.account.membershipTag)
                showZoomHint(it.photoDetails.shouldShowPhotoCount)
                binding.justJoined = it.relationshipActions.just_joined
            }
        }

        override fun setData(data: ProfileId) {
            // postValue dispatches on the main thread later, so several rebinds before that
            // dispatch collapse into the last id posted.
            idLiveData.postValue(data.id)
        }

        override fun onClick(view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and it is passed on unchanged.
            profileId?.let { profileId ->
                profileClickListener.onProfileClick(
                    binding.profileCard,
                    profileId,
                    this.adapterPosition,
                    profileTypeConstants
                )
            }
        }
    }
    private fun loadGradientDrawable(drawableId:Int):Drawable{
        // The cast requires each border resource to be a shape drawable; any other drawable type
        // throws ClassCastException.
        return ContextCompat.getDrawable(activity, drawableId) as GradientDrawable
    }

    /**
     * Example: tag "vip" uppercases to VIP and gives the VIP border whatever the type is. A tag
     * that is not an enum name makes valueOf throw; the exception is caught as null, so the border
     * type decides: BOLD or SPOTLIGHT picks their drawable, and anything else, including null,
     * yields no background.
     */
    fun getBorderDrawable(type: BorderType?, membershipTag: String): Drawable? = run {

        var drawable: Drawable? = null
        val membershipTagEnum = try {
            // Locale.ROOT keeps the uppercasing independent of the device language, for example
            // the Turkish dotted i.
            MembershipTagEnum.valueOf(membershipTag.uppercase(Locale.ROOT))
        } catch (e:Exception){
            null
        }

        // VIP membership takes precedence over the profile's border type.
        drawable = when {
            membershipTagEnum == MembershipTagEnum.VIP -> loadGradientDrawable(R.drawable.rl_viplisting)
            else -> {
                when(type){
                    BorderType.BOLD -> loadGradientDrawable(R.drawable.rl_boldlisting)
                    BorderType.SPOTLIGHT -> loadGradientDrawable(R.drawable.rl_spotlight)
                    else -> null
                }
            }
        }
        drawable
    }
}
