// Stand-in for the card stack view library (com.yuyakaido.android:card-stack-view), which no
// registry serves: what the stack is doing now, so a listener can tell a swipe by hand from one
// the code started.
package com.yuyakaido.android.cardstackview.internal

class CardStackState {
    enum class Status { Idle, Dragging, Animating, ManualSwipeAnimated, AutomaticSwipeAnimated }

    var status = Status.Idle
}
