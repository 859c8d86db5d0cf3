/*
 * Binds a card's relationship view to its view model. attach stores the view and its click
 * handler, and must come before start, because the observers write into the view. start activates
 * the view model and observes relationship and action state forever, so every start needs a
 * matching stop. The status decides which button shows, and a click goes to the view model and the
 * optional dispatch listener. A success hides the button, shows its message and reaches the
 * listener once.
 */
package relationship

import action.ActionListener
import action.ActionState
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.justadeveloper96.helpers.arch.Status
import com.odiashaadi.android.R
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import journey.EventJourney

/**
 * Drives a card's [RelationshipView]: offers connect, or accept when the profile wrote first, sends the chosen action
 * through [viewModel] and shows its outcome; a done action goes to [listener]. [gender] is the member's own.
 */
class RelationshipViewManager(
    private val context: Context,
    private val viewModel: RelationshipViewModel,
    private val gender: GenderEnum,
    private val listener: ActionListener<ActionState>,
) {
    /** The live match card also passes whether the member is premium, which connect and accept don't depend on. */
    constructor(context: Context, isPremium: Boolean, viewModel: RelationshipViewModel, gender: GenderEnum, listener: ActionListener<ActionState>) :
        this(context, viewModel, gender, listener)

    private lateinit var view: RelationshipView
    private var dispatchListener: ((ACTIONS) -> Unit)? = null
    var eventJourney = EventJourney(); private set
    private val relationshipObserver = Observer<RelationshipStatus?> { show(it) }
    private val stateObserver = Observer<Resource<ActionResponse>> { onState(it) }
    /** The outcome already handed to [listener]: observing again (a re-bound card) shows it but hands it on no more. */
    private var delivered: Resource<ActionResponse>? = null

    fun setActionDispatchListener(listener: (ACTIONS) -> Unit) {
        dispatchListener = listener
    }

    fun initEventJourney(eventJourney: EventJourney) {
        this.eventJourney = eventJourney
    }

    fun attach(view: RelationshipView) {
        this.view = view
        // The tag holds the action show chose; a null tag makes a click do nothing.
        view.actionButton.setOnClickListener { (it.tag as? ACTIONS)?.let(::dispatch) }
    }

    fun start() {
        viewModel.setActive(true)
        viewModel.relationship.observeForever(relationshipObserver)
        viewModel.state.observeForever(stateObserver)
    }

    fun stop() {
        viewModel.setActive(false)
        viewModel.relationship.removeObserver(relationshipObserver)
        viewModel.state.removeObserver(stateObserver)
    }

    private fun show(status: RelationshipStatus?) {
        // Only two statuses offer a button: no relationship yet offers connect, PROFILE_CONTACTED
        // offers accept, and any other status hides it.
        val action = when (status) {
            null -> ACTIONS.CONNECT
            RelationshipStatus.PROFILE_CONTACTED -> ACTIONS.ACCEPT
            else -> null
        }
        view.actionButton.tag = action
        view.actionButton.visibility = if (action == null) View.GONE else View.VISIBLE
        view.actionButton.text = when (action) {
            // A male member sees the connect-with-her text; any other gender sees
            // connect-with-him.
            ACTIONS.CONNECT -> context.getString(if (gender == GenderEnum.MALE) R.string.connect_with_her else R.string.connect_with_him)
            ACTIONS.ACCEPT -> context.getString(R.string.accept_invitation)
            else -> null
        }
    }

    private fun dispatch(action: ACTIONS) {
        // Everything but ACCEPT goes to connect, which with show's tags means CONNECT.
        if (action == ACTIONS.ACCEPT) viewModel.accept() else viewModel.connect()
        dispatchListener?.invoke(action)
    }

    private fun onState(state: Resource<ActionResponse>) {
        // On success the answer's message shows; in any other status the resource's own message
        // shows.
        view.messageView.text = if (state.status == Status.SUCCESS) state.data?.message else state.message
        if (state.status == Status.SUCCESS) {
            view.actionButton.visibility = View.GONE
            // Delivery is guarded by identity. LiveData hands its latest value again to an
            // observer that re-registers after stop and start; that same object is shown but not
            // passed on. A new success object is passed on even when it is equal.
            if (state !== delivered) state.data?.let(listener::onActionStateReceived)
            delivered = state
        }
    }
}
