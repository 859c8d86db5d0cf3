package com.zalvara.kmm.lookup_data.data.lookup.repository.model

/** A lookup value to choose: its [value] (a country's dialling code) and the [label] shown. */
data class Selection(val value: String, val label: String)
