package com.zalvara.kmm.helpers.view

/** The helper library's connector under the name the photo screens use. */
typealias FlowVMConnector<S, E> = com.shaaditech.helpers.view.connector.FlowVMConnector<S, E>
