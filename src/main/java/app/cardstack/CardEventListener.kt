/*
 * Callback interface whose only method has an empty default body, so implementers may skip
 * overriding it.
 */
package app.cardstack

interface CardEventListener {
    fun onCardStateChanged() {}
}
