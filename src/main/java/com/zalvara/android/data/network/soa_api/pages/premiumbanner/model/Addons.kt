/*
 * Describes add-ons twice: as the backend sends them, in one map with lists of booster and care
 * codes, and after conversion into separate typed maps with an ordered code list.
 */
package com.zalvara.android.data.network.soa_api.pages.premiumbanner.model

/** The add-on products as the backend sends them: all in one map, with the booster and care codes listed. */
data class AddonsProductsApiResponse(
    val addonProducts: Map<String, ProfileBoosterData>,
    val profileBoosters: List<String>?,
    val zalvaraCares: List<String>?,
    val productAddonsList: List<String>?
)

/** The add-ons split into care add-ons and profile boosters, boosters first in [orderedAddons]. */
data class AddonsProducts(
    val addonProducts: Map<String, AddonsData>,
    val profileBoosters: Map<String, ProfileBoosterData>,
    val addonProductsList: List<String>?,
    val orderedAddons: List<String>
)

/**
 * A care add-on; unlike a booster it has no product code to switch to.
 */
data class AddonsData(
    val productCode: String,
    val amount: Int,
    val description: String,
    val toolTipText: String?,
    val isSelectedByDefault: Boolean
)

data class ProfileBoosterData(
    val productCode: String,
    val switchToProductCode: String?,
    val amount: Int,
    val description: String,
    val toolTipText: String?,
    val isSelectedByDefault: Boolean
)
