/*
 * Implemented by ProfileDetailActivity3, which either opens the main screen or removes the
 * redirect page.
 */
package com.zalvara.android.ui.profile.detail

/** A host that can leave the profile for the redirect target, or close the redirect page. */
interface ICanRedirect {
    fun openRedirect()
    fun closeRedirect()
}
