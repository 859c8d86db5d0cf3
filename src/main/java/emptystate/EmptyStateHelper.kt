package emptystate

/** Hands a listing's empty-state texts to its adapter. */
class EmptyStateHelper
