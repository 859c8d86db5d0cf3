package com.zalvara.kmm.helpers.view

/** The view-to-view-model connector under the name the shared registration code uses. */
typealias FlowVMConnector<S, E> = com.shaaditech.helpers.view.connector.FlowVMConnector<S, E>
