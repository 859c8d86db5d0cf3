package statebinding

import com.shaaditech.helpers.view.connector.FlowVMConnector

/** Joins a state/event view to its view model: the helper library's connector. */
typealias StateEventBinder<S, E> = FlowVMConnector<S, E>
