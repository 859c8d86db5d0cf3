package mvi

/** A view that renders states and takes events: the app's [viewstate.ViewStateRenderer]. */
typealias MviView<S, E> = viewstate.ViewStateRenderer<S, E>
