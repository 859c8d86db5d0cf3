package matchesswitcher

/** A parent that shows my matches either as a list or as a swipe stack. */
interface ICanSwitchBetweenMatchesListingAndStack {
    fun switchMatchesListing()
}
