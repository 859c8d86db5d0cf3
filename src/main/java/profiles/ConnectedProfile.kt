package profiles

/** A profile the member has sent a connect to. */
data class ConnectedProfile(val id: String, val profilePicUrl: String?)
