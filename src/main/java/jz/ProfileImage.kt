package jz

/** A match whose photo the swipe tutorial shows: the profile store's [profilelist.ProfileMatch]. */
typealias ProfileImage = profilelist.ProfileMatch
