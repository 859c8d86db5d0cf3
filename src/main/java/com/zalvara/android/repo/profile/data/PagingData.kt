/*
 * Lets ProfilePage expose its search key through this one shared property.
 */
package com.zalvara.android.repo.profile.data

/** A loaded page of a profile list, with the list's search key. */
interface PagingData {
    val pageKey: String
}
