// Stand-in for the Places SDK's Place (the SDK is not served by the registry): a named place and
// where it is.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String, val name: String?, val latLng: LatLng?)
