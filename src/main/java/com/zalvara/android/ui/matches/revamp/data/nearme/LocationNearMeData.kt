/*
 * Holds a location with latitude and longitude as strings; the flag and place text are optional,
 * and the flag defaults to "true".
 */
package com.zalvara.android.ui.matches.revamp.data.nearme

data class LocationNearMeData(val isCurrentAppLocation: String = "true",
                              val latitude: String,
                              val longitude: String,
                              val selectedPlaceText: String = "")
