package vc0

/** The app's [viewstate.ViewStateRenderer] under the name the photo privacy dialog uses. */
typealias MviView<S, E> = viewstate.ViewStateRenderer<S, E>
