package mvi

/** A view that renders states and takes effects: the app's [viewstate.ViewStateRenderer]. */
typealias StateEffectView<S, E> = viewstate.ViewStateRenderer<S, E>
