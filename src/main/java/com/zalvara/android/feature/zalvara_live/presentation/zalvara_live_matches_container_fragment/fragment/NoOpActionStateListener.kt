/*
 * An action listener for action-response resources that consumes nothing: every received state
 * returns false, reporting it as unhandled.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.fragment

import actions.ActionListener

import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse

class NoOpActionStateListener : ActionListener<Resource<ActionResponse>> {
    override fun onActionStateReceived(state: Resource<ActionResponse>) = false
}
