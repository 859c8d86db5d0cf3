package mvi

/** A view that renders states and takes events: the app's [viewstate.ViewStateRenderer]. */
typealias StateView<S, E> = viewstate.ViewStateRenderer<S, E>
