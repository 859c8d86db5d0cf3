package com.zalvara.kmm.registration.domain.usecase.create_reg_session

/** The registration experiment's bucket. */
enum class ExperimentBucket { A }
