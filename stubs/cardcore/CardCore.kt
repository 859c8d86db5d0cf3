// Stand-in for the card SDK's core (MoEngage cards, which no registry serves): the click handler
// of cards and widgets, the network check, and the SDK instance with its main-thread handler.
package cardcore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import cardmodel.Action
import cardmodel.Card
import com.moengage.core.CoreSdkInstance
import logger.Logger

class CardActionHandler {
    /** Marks [card] clicked and opens the first action's address. */
    fun handleCardAction(activity: Activity, action: List<Action>, card: Card) {
        card.state.info.isClicked = true
        action.firstOrNull()?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.uri))) }
    }

    fun handleWidgetAction(activity: Activity, action: List<Action>, card: Card, widgetId: Int) {
        Logger.log("CardActionHandler handleWidgetAction() : card ${card.id}, widget $widgetId")
        handleCardAction(activity, action, card)
    }

    fun handleClick(activity: Activity, action: List<Action>, card: Card, widgetId: Int) =
        handleWidgetAction(activity, action, card, widgetId)

    fun handleClick(activity: Activity, action: List<Action>, card: Card) = handleCardAction(activity, action, card)
}

object CardNetworkUtils {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = CoreSdkInstance.getInstance().context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        return (cm as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
    }
}

class CardSdkInstance private constructor() {
    /** Posts to the main thread, where the card views are touched. */
    val handler: Handler get() = Handler(Looper.getMainLooper())

    fun handler() = handler

    fun getSdkInstance() = this

    companion object {
        @JvmField val instance = CardSdkInstance()

        @JvmStatic fun getInstance() = instance
    }
}
