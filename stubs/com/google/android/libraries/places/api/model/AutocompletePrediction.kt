// Stand-in for the Places SDK's AutocompletePrediction (the SDK is not served by the registry):
// a place suggestion with its primary and secondary text and the id of its place.
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle

class AutocompletePrediction(private val primaryText: String, private val secondaryText: String, val placeId: String = "") {
    /**
     * The style is ignored here, while the Places SDK applies it to the parts of the text that
     * match the query.
     */
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText
    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondaryText
}
