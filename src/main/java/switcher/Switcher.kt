/*
 * Re-exports the list/stack switch contract and declares the callbacks a switcher's child gets.
 */
package switcher

typealias ICanSwitchBetweenMatchesListingAndStack = matchesswitcher.ICanSwitchBetweenMatchesListingAndStack

/** A child of the list/stack switcher, told when its tab is selected or hidden. */
interface SwitcherListener {
    fun onTabSelected()
    fun onHidden()
}
