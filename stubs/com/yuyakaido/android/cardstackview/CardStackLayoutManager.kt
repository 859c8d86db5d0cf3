// Stand-in for the card stack view library (com.yuyakaido.android:card-stack-view), which no
// registry serves: a RecyclerView layout manager that stacks the cards from topPosition on, lets
// the top one be dragged off to a side, swipes or rewinds cards when the list is scrolled to a
// position (as the swipe animation setting says), and reports each step to its listener. A finger
// on a card keeps the touch from the card's parents while it is dragged.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.internal.CardStackState
import com.yuyakaido.android.cardstackview.internal.CardStackState.Status
import kotlin.math.abs
import kotlin.math.pow

class CardStackLayoutManager(context: Context, private val listener: CardStackListener) : RecyclerView.LayoutManager() {

    val cardStackState = CardStackState()
    var topPosition = 0
        private set

    private val density = context.resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions = Direction.HORIZONTAL
    private var canScrollVertical = true
    private var setting = SwipeAnimationSetting.Builder().build()

    /** The card being dragged or animated: layouts leave its position alone. */
    private var moving: View? = null
    private var rewinding = false
    private var target = 0
    private var appeared = -1

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom }
    fun setVisibleCount(visibleCount: Int) { this.visibleCount = visibleCount }
    /** The offset in dp of each card behind the one before it. */
    fun setTranslationInterval(interval: Float) { translationInterval = interval }
    /** The scale of each card behind relative to the one before it. */
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    /** How far across the width a drag must go to swipe the card, 0 to 1. */
    fun setSwipeThreshold(threshold: Float) { swipeThreshold = threshold }
    fun setMaxDegree(degree: Float) { maxDegree = degree }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollVertical(canScrollVertical: Boolean) { this.canScrollVertical = canScrollVertical }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { this.setting = setting }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        topPosition = topPosition.coerceAtMost(state.itemCount)
        for (position in minOf(topPosition + visibleCount, state.itemCount) - 1 downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop,
                paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + getDecoratedMeasuredHeight(view))
            val depth = position - topPosition
            view.scaleX = scaleInterval.pow(depth)
            view.scaleY = view.scaleX
            view.translationY = depth * translationInterval * density * stackFrom.sign
            if (view !== moving) {
                view.translationX = 0f
                view.rotation = 0f
            }
        }
        val top = findViewByPosition(topPosition) ?: return
        if (rewinding) {
            rewinding = false
            moving = top
            // A rewind slides the card back in from the swipe setting's side, over that setting's
            // duration, while the library rewinds with its own RewindAnimationSetting.
            top.translationX = setting.direction.sign * width * 1.5f
            top.animate().translationX(0f).setDuration(setting.duration.toLong()).withEndAction {
                moving = null
                cardStackState.status = Status.Idle
                listener.onCardRewound()
            }
        }
        if (appeared != topPosition) {
            appeared = topPosition
            listener.onCardAppeared(top, topPosition)
        }
    }

    /** Swipes the cards above [position] off in the setting's direction, or rewinds them back. */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position !in 0 until itemCount || position == topPosition || cardStackState.status != Status.Idle) return
        target = position
        if (position > topPosition) {
            swipeTop(setting.direction, Status.AutomaticSwipeAnimated)
        } else {
            topPosition = position
            rewinding = true
            cardStackState.status = Status.Animating
            requestLayout()
        }
    }

    private fun swipeTop(direction: Direction, done: Status) {
        val view = findViewByPosition(topPosition) ?: return
        moving = view
        cardStackState.status = Status.Animating
        view.animate().translationX(direction.sign * width * 1.5f).setDuration(setting.duration.toLong()).withEndAction {
            moving = null
            listener.onCardDisappeared(view, topPosition)
            topPosition++
            cardStackState.status = done
            listener.onCardSwiped(direction)
            cardStackState.status = Status.Idle
            requestLayout()
            if (done == Status.AutomaticSwipeAnimated && topPosition < target) swipeTop(direction, done)
        }
    }

    private fun cancelDrag(view: View) {
        cardStackState.status = Status.Animating
        view.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(setting.duration.toLong()).withEndAction {
            moving = null
            cardStackState.status = Status.Idle
            listener.onCardCanceled()
        }
    }

    private val dragger = object : RecyclerView.SimpleOnItemTouchListener() {
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                downX = e.x
                downY = e.y
                // A finger on a card keeps its drag from the parents (a pager would take a sideways one).
                if (findViewByPosition(topPosition) != null) rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (e.actionMasked != MotionEvent.ACTION_MOVE || abs(e.x - downX) <= touchSlop) return false
            if (cardStackState.status != Status.Idle) return false
            moving = findViewByPosition(topPosition) ?: return false
            cardStackState.status = Status.Dragging
            return true
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            val view = moving ?: return
            val dx = e.x - downX
            // Only the sign of the sideways movement picks the direction, so no drag here ever
            // ends in a Top or Bottom swipe, while the library also swipes cards up or down when
            // the allowed directions include them.
            val direction = if (dx < 0) Direction.Left else Direction.Right
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // No overlay is faded in while the card moves, while the library changes the
                    // alpha of a card's left and right overlay views as it is dragged.
                    view.translationX = dx
                    if (canScrollVertical) view.translationY = e.y - downY
                    view.rotation = maxDegree * (dx / width).coerceIn(-1f, 1f)
                    listener.onCardDragging(direction, (abs(dx) / width).coerceAtMost(1f))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    if (abs(dx) > width * swipeThreshold && direction in directions) {
                        swipeTop(direction, Status.ManualSwipeAnimated)
                    } else {
                        cancelDrag(view)
                    }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        view.addOnItemTouchListener(dragger)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnItemTouchListener(dragger)
    }
}
