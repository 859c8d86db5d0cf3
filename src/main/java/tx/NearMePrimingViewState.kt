package tx

/** What the near-me priming layer shows. */
sealed class NearMePrimingViewState

/** The layer's content is loading. */
object Loading : NearMePrimingViewState()

/** The layer may show (isAllowed: its content came, or none could be loaded) or the backend sent it empty. */
data class LocationPermissionResult(val isAllowed: Boolean) : NearMePrimingViewState()

/** The member refused the location permission for good; only the app's settings can grant it. */
object Denied : NearMePrimingViewState()
