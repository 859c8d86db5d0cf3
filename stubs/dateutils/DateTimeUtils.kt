// Stand-in for the card SDK's time formatter under its other package name (not served).
package dateutils

typealias DateTimeUtils = cardutils.DateTimeUtils
