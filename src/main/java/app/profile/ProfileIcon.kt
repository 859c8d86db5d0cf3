package app.profile

/** A profile's name and photo, for dialogs that show the profile. */
data class ProfileIcon(val name: String, val imageUrl: String?)
