/*
 * Lets an implementer expose a read-only CardStackState from the card stack library.
 */
package app.cardstack

import com.yuyakaido.android.cardstackview.internal.CardStackState

interface CardStateProvider {
    val cardState: CardStackState
}
