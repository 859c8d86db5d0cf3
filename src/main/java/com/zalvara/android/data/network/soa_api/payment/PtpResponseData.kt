package com.zalvara.android.data.network.soa_api.payment

/** The order that the member's sales advisor placed (pay to stay), as the backend sends it. */
data class PtpResponseData(
    val record_id: Long = 0,
    val product_code: String? = null,
    val discount_code: String? = null,
    val currency: String? = null,
    val total_amount: Long = 0,
    val advisor_name: String? = null,
    val advisor_number: String? = null,
    val savings_text: String? = null,
    val items: List<Item> = emptyList()
) {
    /** A row of the order: what is bought or taken off, and its amount; highlighted rows are savings. */
    data class Item(val description: String = "", val value: String = "", val highlighted: Boolean = false)
}
