// Stand-in for play-services-maps' LatLng (only the Places stand-in needs it): a point's coordinates.
package com.google.android.gms.maps.model

/**
 * Keeps both values as given, while the Play services LatLng clamps latitude to -90..90 and wraps
 * longitude into -180..180.
 */
class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
