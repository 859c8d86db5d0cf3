package com.zalvara.android.data.network.zend_api.payment_new.models

/** One question with its answer. */
data class FaqDataModel(val question: String, val answer: String)
