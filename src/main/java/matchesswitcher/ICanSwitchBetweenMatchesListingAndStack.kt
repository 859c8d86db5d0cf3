package matchesswitcher

/** A parent that shows my matches either as a list or as a swipe stack. */
interface ICanSwitchBetweenMatchesListingAndStack {
    /** Shows the other of the two. */
    fun switchMatchesListing()

    /** Shows the list. */
    fun switchToListing()
}
