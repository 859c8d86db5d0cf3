package pastatus

/** The parameter of a use case that takes none. */
object NoParams
