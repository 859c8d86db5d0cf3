/*
 * Aliases di.DependencyGraph so that callers in this package can refer to it.
 */
package injection

typealias DependencyGraph = di.DependencyGraph
