/*
 * Feeds a swipeable card stack from a list of profile image items, and reports swipes and taps
 * back through optional callbacks. Submitted lists are diffed by equality. Each holder picks one
 * of four overlays from its item's direction state, loads a blurred avatar into that overlay, and
 * for one state plays a two-part scrim animation. As the stack's listener, the adapter reads the
 * top position and card state from its two providers when a card is swiped, then passes the swiped
 * item to the left or right callback. Holders receive the click callback when they are created, so
 * it should be set before the list is shown.
 */
package inbox.cardstack

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cardstack.CardStateProvider
import app.cardstack.TopPositionProvider
import app.lantetro.ProfileImageItem
import app.lantetro.SwipeDirectionState
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvara.android.ui.inbox.stack.custom.GlideApp
import com.zalvara.android.ui.inbox.stack.custom.GlideRequests
import com.zalvara.android.utils.extensions.applyFadeInAnimation
import com.zalvara.android.utils.extensions.applyFadeOutAnimation
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.internal.CardStackState
import databinding.CardStackItemBinding
import jp.wasabeef.blurry.Blurry

/**
 * The two providers are queried only in onCardSwiped, at the moment each swipe arrives, so their
 * values are never cached across swipes.
 */
class CardStackAdapter (
    private val positionProvider: TopPositionProvider,
    private val cardStateProvider: CardStateProvider

) : ListAdapter<ProfileImageItem, CardStackAdapter.CardViewHolder>(DIFF_CALLBACK), CardStackListener {

    /**
     * Each callback is optional, and while it is null the matching event is dropped.
     */
    private var rightSwipeListener: ((ProfileImageItem) -> Unit)? = null
    private var leftSwipeListener: ((ProfileImageItem) -> Unit)? = null
    private var itemClickListener: ((ProfileImageItem) -> Unit)? = null

    /**
     * Overwritten from positionProvider on every swipe and then lowered by one, so it carries
     * nothing from one swipe to the next.
     */
    private var topPosition: Int = 0

    companion object {
        /**
         * Both checks use ==, so two items count as the same only when they are equal. An item
         * whose fields change is therefore seen as a different item, not as an updated version of
         * the old one.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfileImageItem>() {
            override fun areItemsTheSame(oldItem: ProfileImageItem, newItem: ProfileImageItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: ProfileImageItem, newItem: ProfileImageItem) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = CardStackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click callback is copied into the holder here, so a listener set later reaches only
        // holders created after that call.
        return CardViewHolder(binding, itemClickListener)
    }

    /**
     * Holds one inflated card with all four overlays, and tracks the avatar load of the card it
     * currently shows.
     */
    class CardViewHolder(
        val binding: CardStackItemBinding,
        val itemClickListener : ((ProfileImageItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built on the first avatar load from the holder's view context, then reused for every
         * later load and clear on this holder.
         */
        private val glideRequests: GlideRequests by lazy {
            GlideApp.with(itemView.context)
        }

        /** The avatar load of the card last bound, cleared when the holder is bound again. */
        private var avatarTarget: CustomTarget<Bitmap>? = null

        private fun onItemClicked(holder: CardViewHolder, item: ProfileImageItem, view: View){
            // Uses the callback captured when the holder was created. If that callback was null,
            // the tap does nothing.
            itemClickListener?.invoke(item)
        }

        /**
         * Shows exactly one of the four overlays and hides the other three: 1 shows right, 2 left,
         * 3 mistake and 4 undo. Any other value gives the same result as 1.
         */
        private fun showSwipeOverlay(state : Int){
            when (state) {
                1 -> {
                    binding.cardRightSwipe.card1Root.visibility = View.VISIBLE
                    binding.cardLeftSwipe.card1Root.visibility = View.GONE
                    binding.cardOnMistakeSwipe.card1Root.visibility = View.GONE
                    binding.cardOnUndoSwipe.card1Root.visibility = View.GONE
                }

                2 -> {
                    binding.cardRightSwipe.card1Root.visibility = View.GONE
                    binding.cardLeftSwipe.card1Root.visibility = View.VISIBLE
                    binding.cardOnMistakeSwipe.card1Root.visibility = View.GONE
                    binding.cardOnUndoSwipe.card1Root.visibility = View.GONE
                }

                3 -> {
                    binding.cardRightSwipe.card1Root.visibility = View.GONE
                    binding.cardLeftSwipe.card1Root.visibility = View.GONE
                    binding.cardOnMistakeSwipe.card1Root.visibility = View.VISIBLE
                    binding.cardOnUndoSwipe.card1Root.visibility = View.GONE
                }

                4 -> {
                    binding.cardRightSwipe.card1Root.visibility = View.GONE
                    binding.cardLeftSwipe.card1Root.visibility = View.GONE
                    binding.cardOnMistakeSwipe.card1Root.visibility = View.GONE
                    binding.cardOnUndoSwipe.card1Root.visibility = View.VISIBLE
                }

                else -> {
                    binding.cardRightSwipe.card1Root.visibility = View.VISIBLE
                    binding.cardLeftSwipe.card1Root.visibility = View.GONE
                    binding.cardOnMistakeSwipe.card1Root.visibility = View.GONE
                    binding.cardOnUndoSwipe.card1Root.visibility = View.GONE
                }
            }

        }

        private fun playUndoScrimAnimation() {
            // A recycled holder may keep the end state of an earlier run, so the start state is
            // restored first.
            binding.cardOnUndoSwipe.imgScrim.alpha = 1f
            binding.cardOnUndoSwipe.imgScrim.visibility = View.VISIBLE
            binding.cardOnUndoSwipe.imgScrimConclusion.visibility = View.GONE
            binding.cardOnUndoSwipe.layoutConclusion.visibility = View.GONE

            // The scrim fades out and is set GONE when its animation ends, so it no longer covers
            // the card afterwards.
            val animator1 = binding.cardOnUndoSwipe.imgScrim.applyFadeOutAnimation(800,1000)?.apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        binding.cardOnUndoSwipe.imgScrim.visibility = View.GONE
                    }
                })
            }

            // The conclusion image becomes visible only when its fade-in starts, after a 1000 ms
            // delay. The conclusion layout appears once that fade-in ends.
            val animator2 = binding.cardOnUndoSwipe.imgScrimConclusion.applyFadeInAnimation(
                duration = 300,
                delay = 1000
            )?.apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?){
                        binding.cardOnUndoSwipe.imgScrimConclusion.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        binding.cardOnUndoSwipe.layoutConclusion.visibility = View.VISIBLE
                    }
                })
            }


            AnimatorSet().apply {
                // playTogether starts both animators at once, so any ordering between the scrim
                // and the conclusion comes only from the delays each animator carries.
                playTogether(animator1,animator2) // Play both animations simultaneously
                start()
            }
        }

        /**
         * A null avatar loads nothing, and the image view is left as it was. A load still pending
         * for the card bound before is cleared first, so it never reaches this card.
         */
        private fun loadAvatar(item: ProfileImageItem, imageView: ImageView){
            val avatar = item.avatar

            avatarTarget?.let { glideRequests.clear(it) }
            // avatarTarget is replaced only when an avatar exists. With a null avatar it keeps the
            // target that was just cleared.
            avatar?.let { resource ->
                avatarTarget = glideRequests
                    .asBitmap()
                    .load(resource.url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The loaded bitmap is not shown as is. Blurry draws a blurred version
                            // of it into the given view.
                            Blurry
                                .with(imageView.context)
                                .from(resource)
                                .into(imageView)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })


            }
        }

        /**
         * Each direction state selects an overlay and the avatar view inside that overlay, so the
         * avatar loads only into the overlay that is visible. For example, SwipeNegativeState
         * shows overlay 2 and loads into cardLeftSwipe's avatar.
         */
        fun bind(item: ProfileImageItem) {

            when(item.directionState){

                SwipeDirectionState.SwipePositiveState -> {
                    showSwipeOverlay(1)
                    val imageView = binding.cardRightSwipe.imgAvatar
                    loadAvatar(item, imageView)
                }
                SwipeDirectionState.SwipeNegativeState -> {
                    showSwipeOverlay(2)
                    val imageView = binding.cardLeftSwipe.imgAvatar
                    loadAvatar(item, imageView)
                }
                SwipeDirectionState.SwipeUndoState -> {
                    showSwipeOverlay(3)
                    val imageView = binding.cardOnMistakeSwipe.imgAvatar
                    loadAvatar(item, imageView)
                }
                SwipeDirectionState.SwipeNoneState -> {
                    showSwipeOverlay(4)
                    val imageView = binding.cardOnUndoSwipe.imgAvatar
                    loadAvatar(item, imageView)
                    // Only SwipeNoneState plays the scrim animation, and it replays it on every
                    // bind, including rebinds of the same item.
                    playUndoScrimAnimation()
                }
            }

            // The listener is set anew on each bind so the lambda captures the item shown now, not
            // one from an earlier use of this recycled holder.
            binding.cardRoot.setOnClickListener { itemView ->
                onItemClicked(this, item, itemView)
            }

        }

    }

    /**
     * The swipe callbacks are read each time a swipe arrives, so unlike the click callback they
     * take effect whenever they are set.
     */
    fun setLeftSwipeListener(listener: ((ProfileImageItem) -> Unit)?) {
        this.leftSwipeListener = listener
    }
    fun setItemClickListener(listener: ((ProfileImageItem) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun setRightSwipeListener(listener: ((ProfileImageItem) -> Unit)?) {
        this.rightSwipeListener = listener
    }

    /**
     * Only swipes are acted on. Appear, cancel, disappear, drag and rewind events are received and
     * ignored.
     */
    override fun onCardAppeared(view: View?, position: Int) {

    }


    override fun onCardCanceled() {

    }


    override fun onCardDisappeared(view: View?, position: Int) {

    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {

    }

    override fun onCardRewound() {

    }


    /**
     * Turns a finished swipe into a call to the left or right callback with the item that was
     * swiped.
     */
    override fun onCardSwiped(direction: Direction?) {

        topPosition = positionProvider.topPosition
        val cardState = cardStateProvider.cardState

        val status = cardState.status

        // The item passed on is the one just below the provider's top position. For example, a
        // reported top of 3 passes the item at index 2.
        topPosition -= 1

        // Only swipes whose card state is ManualSwipeAnimated reach the callbacks. Swipes with any
        // other status, and any direction other than left or right, are ignored.
        if (status == CardStackState.Status.ManualSwipeAnimated) {
            when (direction) {
                Direction.Left -> {
                    leftSwipeListener?.let {
                        // The item is looked up only when a callback is set, so a swipe in a
                        // direction with no listener reads nothing from the list.
                        val swipedItem = getItem(topPosition)
                        it(swipedItem)
                    }
                }
                Direction.Right -> {
                    rightSwipeListener?.let {
                        val swipedItem = getItem(topPosition)
                        it(swipedItem)
                    }
                }
                else -> {

                }
            }
        }

    }

}
