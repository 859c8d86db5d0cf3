/*
 * A single call that asks the host to switch the listing to the stack.
 */
package stack

/** A parent that can show a listing's profiles as a swipe stack. */
interface MatchesStackHost {
    fun switchToStack()
}
