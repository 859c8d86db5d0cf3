/*
 * Picks a pronoun for the member's partner straight from the raw gender key.
 */
package com.zalvara.android.data.preference

import android.content.Context

/**
 * Matches exactly, unlike getGender, so "Male" falls through to "this member".
 */
object PreferenceManager {
    /** "him" or "her": the member's partner by the member's gender setting ("this member" when unknown). */
    fun getHimHerPartner(context: Context): String =
        when (di.DependencyGraph.prefs.preferences.getString("gender", null)) {
            "female" -> "him"
            "male" -> "her"
            else -> "this member"
        }
}
