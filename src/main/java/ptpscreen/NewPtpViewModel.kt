/*
 * Loads the pay-to-stay order as soon as the view model is created and turns it into a display
 * state with an order summary. Loading and cancelling run the blocking repo calls on the injected
 * dispatcher. They report back through state on success, or through one-off events otherwise.
 */
package ptpscreen

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.network.soa_api.payment.PtpResponseData
import com.zalvara.android.utils.ZalvaraUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paytostay.IPayToStayRepo

/** A row of the order summary. */
data class OrderSummaryEntry(val description: String, val value: String, val isHighlighted: Boolean)

data class OrderSummary(val items: List<OrderSummaryEntry>, val total: Total, val savingsText: String?) {
    data class Total(val label: String, val amount: String)
}

data class NewPtpViewState(val ptpData: PtpResponseData?, val orderSummary: OrderSummary)

/**
 * One-off signals: loading while a cancel is in flight, a failed load, and the cancel's answer.
 */
sealed class NewPtpEvent
object ShowLoading : NewPtpEvent()
object LoadingError : NewPtpEvent()

/** The answer to a cancellation: null when it failed. */
data class CancelOrderResult(val response: Any?) : NewPtpEvent()

/** The advisor's order (pay to stay): loads it on creation and cancels it with a reason. */
class NewPtpViewModel(private val repo: IPayToStayRepo, private val io: CoroutineDispatcher) :
    BaseViewModel<NewPtpViewState, NewPtpEvent>() {

    init {
        viewModelScope.launch {
            val result = withContext(io) { repo.getOrder() }
            val order = result.data
            // State is emitted only for a success that carries data; a success without data is
            // treated as a load error.
            if (result.status == Status.SUCCESS && order != null) stateFlow().emit(NewPtpViewState(order, order.toSummary()))
            else effectFlow().emit(LoadingError)
        }
    }

    fun cancelOrder(reason: String, recordId: String) {
        viewModelScope.launch {
            // ShowLoading always comes before the answer, and the answer is null for any status
            // but SUCCESS.
            effectFlow().emit(ShowLoading)
            val result = withContext(io) { repo.cancelOrder(reason, recordId) }
            effectFlow().emit(CancelOrderResult(result.data.takeIf { result.status == Status.SUCCESS }))
        }
    }

    /**
     * The total is the formatted currency text followed directly by total_amount, so a prefix of
     * "Rs " and "999" give "Rs 999"; the label is always the fixed English "Total".
     */
    private fun PtpResponseData.toSummary() = OrderSummary(
        items.map { OrderSummaryEntry(it.description, it.value, it.highlighted) },
        OrderSummary.Total("Total", ZalvaraUtils.getFormattedCurrency(currency) + total_amount),
        savings_text
    )
}
