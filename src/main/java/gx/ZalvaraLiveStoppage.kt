/*
 * Gives the shared live stoppage view model and state names under this package, and defines the
 * intents the FYI sheet sends to that view model and the events it gets back.
 */
package gx

import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageActions
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType
import stoppage.ShaadiLiveStoppageEvent

/**
 * The aliases let callers use the ShaadiLiveStoppage view model and state under Zalvara names.
 */
typealias ZalvaraLiveStoppageViewModel = viewmodel.ShaadiLiveStoppageViewModel
typealias ZalvaraLiveStoppageState = stoppage.ShaadiLiveStoppageState

/** What the FYI sheet tells the stoppage view model. */
sealed class ZalvaraLiveStoppageIntent {
    /**
     * Asks the view model to show the stoppage of the given type with its actions.
     */
    data class ShowStoppage(val zalvaraLiveStoppageType: ZalvaraLiveStoppageType, val actions: ZalvaraLiveStoppageActions) : ZalvaraLiveStoppageIntent()
    data class Action(val zalvaraLiveStoppageType: ZalvaraLiveStoppageType, val actions: ZalvaraLiveStoppageActions) : ZalvaraLiveStoppageIntent()
}

/** The FYI sheet's events from the stoppage view model. */
abstract class ZalvaraLiveStoppageEvent : ShaadiLiveStoppageEvent() {
    /**
     * These events extend ShaadiLiveStoppageEvent, so the shared view model's event stream can
     * carry them; this one returns the chosen actions.
     */
    data class ActionSelected(val actions: ZalvaraLiveStoppageActions) : ZalvaraLiveStoppageEvent()
    object Error : ZalvaraLiveStoppageEvent()
    object Loading : ZalvaraLiveStoppageEvent()
    object HideLoading : ZalvaraLiveStoppageEvent()
}
