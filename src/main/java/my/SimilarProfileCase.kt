package my

/** The similar-profiles experiment, as the similar-profiles tracking names it. */
typealias SimilarProfileCase = similarcase.SimilarProfileCase
