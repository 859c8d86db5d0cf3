/*
 * Wraps the redirect list item and the two redirect layouts. The item binding takes an existing
 * view, while the other two inflate their own layout and keep it as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.odiashaadi.android.R

/** Binding of layout layout_new_matches_redirect_item. */
class NewMatchesRedirectListItemBinding private constructor(val container: FrameLayout) {
    /**
     * The same object as container, exposed as a plain View for code that only needs a binding's
     * root.
     */
    val root: View = container

    companion object {
        /**
         * The view passed in must be a FrameLayout; any other view throws ClassCastException at
         * the cast below.
         */
        @JvmStatic
        fun bind(view: View) = NewMatchesRedirectListItemBinding(view as FrameLayout)
    }
}

/** Binding of layout matches_redirect. */
class MatchesRedirectBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MatchesRedirectBinding(inflater.inflate(R.layout.matches_redirect, parent, attach))
    }
}

/** Binding of layout redirect_message. */
class RedirectMessageBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RedirectMessageBinding(inflater.inflate(R.layout.redirect_message, parent, attach))
    }
}
