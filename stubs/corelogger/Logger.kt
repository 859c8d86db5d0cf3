// Stand-in for the MoEngage SDK's logger under its other package name (not served).
package corelogger

typealias Logger = logger.Logger
