/*
 * Lets code in package access use config.ShaadiLiveAccessChecker under this name.
 */
package access

typealias ShaadiLiveAccessChecker = config.ShaadiLiveAccessChecker
