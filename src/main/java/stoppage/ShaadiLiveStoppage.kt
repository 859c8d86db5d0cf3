/*
 * Defines the join-now sheet's contract with its view model: a state class with no fields, the
 * intents the sheet sends and the one-off events it receives.
 * ShaadiLiveStoppageViewModel.processIntent consumes these intents. ShaadiLiveStoppageEvent is
 * abstract rather than sealed, so a when over it needs an else branch.
 */
package stoppage

import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageActions
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType

/**
 * The alias lets stoppage code such as StoppageManager name the view model and its KEY without
 * importing from viewmodel.
 */
typealias ShaadiLiveStoppageViewModel = viewmodel.ShaadiLiveStoppageViewModel

/** The stoppage sheets keep no state to draw; they act on events only. */
class ShaadiLiveStoppageState

/** What the join-now sheet tells its view model. */
sealed class ShaadiLiveStoppageIntent {
    data class StoppageShown(val type: ZalvaraLiveStoppageType, val actions: ZalvaraLiveStoppageActions) : ShaadiLiveStoppageIntent()
    data class StoppageDismissed(val type: ZalvaraLiveStoppageType, val actions: ZalvaraLiveStoppageActions) : ShaadiLiveStoppageIntent()
    object JoinNowClicked : ShaadiLiveStoppageIntent()
}

/** One-off events of the stoppage view model (the FYI sheet's are in gx.ZalvaraLiveStoppageEvent). */
abstract class ShaadiLiveStoppageEvent {
    data class OpenLiveEvent(val eventId: Int, val eventName: String?, val eventDate: String?) : ShaadiLiveStoppageEvent()
    /**
     * Carries the answer the sheet was closed with, for the caller to act on.
     */
    data class Finish(val action: ZalvaraLiveStoppageActions) : ShaadiLiveStoppageEvent()
    object ShowError : ShaadiLiveStoppageEvent()
    object ShowLoading : ShaadiLiveStoppageEvent()
    object HideLoading : ShaadiLiveStoppageEvent()
}
