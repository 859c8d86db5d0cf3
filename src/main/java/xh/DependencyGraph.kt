package xh

/** The app's dependency graph under the name the photo uploader and privacy dialog use. */
typealias DependencyGraph = di.DependencyGraph
