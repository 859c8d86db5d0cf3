/*
 * Value that pairs a remaining pass count with an expiry date held as a String.
 */
package app.liveevent

data class ZalvaraLiveEventPassesQuota(val eventPassesLeft: Int, val eventPassExpiryDate: String)
