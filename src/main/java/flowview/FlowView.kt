package flowview

/** A view that renders states and takes events: the app's [viewstate.ViewStateRenderer]. */
typealias FlowView<S, E> = viewstate.ViewStateRenderer<S, E>
