/*
 * Renders the new-matches redirect state by replacing its container's content with one of two
 * inflated layouts, and passes user events to callbacks that the owner sets. render picks the
 * layout from the state, and onEvent relays the redirect request. Both callbacks are nullable
 * properties, so nothing happens until the owner assigns them.
 */
package com.zalvara.android.ui.matches.revamp.newmatches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.transition.Scene
import com.odiashaadi.android.R
import com.shaaditech.helpers.view.BaseFrameLayout
import databinding.MatchesRedirectBinding
import databinding.NewMatchesRedirectListItemBinding
import databinding.RedirectMessageBinding
import redirect.NewMatchesRedirectEvent
import redirect.NewMatchesRedirectState
import viewstate.ViewStateRenderer

class NewMatchesRedirectListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFrameLayout<NewMatchesRedirectListItemBinding>(context, attrs, defStyleAttr),
    ViewStateRenderer<NewMatchesRedirectState, NewMatchesRedirectEvent> {

    override val layoutId: Int
        get() = R.layout.layout_new_matches_redirect_item

    var redirectToMyMatches: (() -> Unit)? = null

    var onRedirectMessageShown: (() -> Unit)? = null

    /**
     * In the RedirectMessage case the callback fires after the scene has been entered, so the
     * message layout is already in place when it runs.
     */
    override fun render(state: NewMatchesRedirectState) {
        when (state) {
            NewMatchesRedirectState.Matches -> showMatchesRedirect()
            NewMatchesRedirectState.RedirectMessage -> {
                showRedirectMessage()
                onRedirectMessageShown?.invoke()
            }
        }
    }

    fun showMatchesRedirect() {
        // Each call inflates a fresh layout, and Scene.enter clears the container and adds this
        // root without a transition, so views from earlier renders are dropped.
        val redirectLayoutBinding = MatchesRedirectBinding.inflate(
            LayoutInflater.from(context), binding.container, false
        )
        Scene(binding.container, redirectLayoutBinding.root).enter()
    }

    fun showRedirectMessage() {
        val redirectLayoutBinding = RedirectMessageBinding.inflate(
            LayoutInflater.from(context), binding.container, false
        )
        Scene(binding.container, redirectLayoutBinding.root).enter()
    }

    override fun onEvent(event: NewMatchesRedirectEvent) {
        when (event) {
            NewMatchesRedirectEvent.RedirectToMyMatches -> {
                redirectToMyMatches?.invoke()
            }
        }
    }
}
