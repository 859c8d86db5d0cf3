// Stand-in for the card stack view library (com.yuyakaido.android:card-stack-view), which no
// registry serves: the directions, durations and settings of a swipe, and the stack's listener.
package com.yuyakaido.android.cardstackview

import android.view.View

enum class Direction(val sign: Int) {
    /**
     * This stub has only Left and Right; the library's Direction also has Top and Bottom.
     */
    Left(-1), Right(1);

    companion object {
        @JvmField val HORIZONTAL = listOf(Left, Right)
    }
}

enum class Duration(val duration: Int) { Normal(200) }

/** Where the cards behind the top one show: None lays them all in one place. */
enum class StackFrom(val sign: Int) { None(0) }

/** How the code's own swipes and rewinds move a card. */
class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun build() = SwipeAnimationSetting(direction, duration)
    }
}

interface CardStackListener {
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}
