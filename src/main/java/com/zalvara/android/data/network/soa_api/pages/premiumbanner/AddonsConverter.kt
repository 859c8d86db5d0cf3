/*
 * Reshapes the add-on products response before callers see it. Retrofit asks responseBodyConverter
 * for a converter, and only the exact type GenericData<AddonsProducts> is handled: the next
 * converter in Retrofit's list parses the body as GenericData<AddonsProductsApiResponse>, and
 * convertAddonsResponse rebuilds that result. The rebuild splits the raw addon map into two maps
 * by the profile-booster key list and builds a key order list. The converter that parses the raw
 * JSON must be registered after this factory, because the handoff only searches factories that
 * follow it.
 */
package com.zalvara.android.data.network.soa_api.pages.premiumbanner

import com.google.gson.reflect.TypeToken
import com.zalvara.android.data.network.soa_api.base.GenericData
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.AddonsData
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.AddonsProducts
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.AddonsProductsApiResponse
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.ProfileBoosterData
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class AddonsConverter: Converter.Factory() {

    /**
     * Returns null when the parsed body or its data field is null; otherwise it wraps a fresh
     * AddonsProducts in a new GenericData.
     */
    private fun convertAddonsResponse(
        converter: Converter<ResponseBody, *>,
        responseBody: ResponseBody
    ): GenericData<AddonsProducts>? {
        // The cast is unchecked, but it matches the delegate type requested in
        // responseBodyConverter.
        val data = converter.convert(responseBody) as GenericData<AddonsProductsApiResponse>?
        return data?.data?.let { addonProducts->
            // Split entries: those not listed as profile boosters go first, the rest second
            val (arrZalvaraCares, arrProfileBoosters) = addonProducts.addonProducts
                .entries
                .fold(mutableListOf<Map.Entry<String, ProfileBoosterData>>() to mutableListOf<Map.Entry<String, ProfileBoosterData>>()) { pair, entry ->
                    if(addonProducts.profileBoosters?.contains(entry.key) != true){
                        // When profileBoosters is null, the != true test sends every entry here,
                        // so all entries become zalvaraCares.
                        pair.first.add(entry)
                    } else {
                        pair.second.add(entry)
                    }
                    // The same pair is returned at each step, so both lists accumulate across the
                    // whole fold.
                    pair
                }

            // Add to Maps
            val mapZalvaraCares = mutableMapOf<String, AddonsData>()
            // switchToProductCode is dropped here because AddonsData is built without it; keys
            // stay unique because they come from a map.
            arrZalvaraCares.forEach { entry ->
                mapZalvaraCares[entry.key] = AddonsData(
                    productCode = entry.value.productCode,
                    amount = entry.value.amount,
                    description = entry.value.description,
                    toolTipText = entry.value.toolTipText,
                    isSelectedByDefault = entry.value.isSelectedByDefault
                )
            }
            // Boosters keep every field, including switchToProductCode, copied into new
            // ProfileBoosterData objects.
            val mapProfileBoosters = mutableMapOf<String, ProfileBoosterData>()
            arrProfileBoosters.forEach { entry ->
                mapProfileBoosters[entry.key] = ProfileBoosterData(
                    productCode = entry.value.productCode,
                    switchToProductCode = entry.value.switchToProductCode,
                    amount = entry.value.amount,
                    description = entry.value.description,
                    toolTipText = entry.value.toolTipText,
                    isSelectedByDefault = entry.value.isSelectedByDefault
                )
            }

            // orderedAddons puts booster keys before zalvaraCares keys, with a null list counted as
            // empty: boosters ["a"] and cares ["b","c"] give ["a","b","c"].
            GenericData(
                AddonsProducts(
                    addonProducts = mapZalvaraCares,
                    profileBoosters = mapProfileBoosters,
                    addonProductsList = addonProducts.productAddonsList,
                    orderedAddons = (addonProducts.profileBoosters ?: emptyList())+(addonProducts.zalvaraCares ?: emptyList())
                )
            )

        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // TypeToken keeps the generic argument, so the check matches GenericData<AddonsProducts>
        // and not GenericData of any other type.
        val typeRequired = object : TypeToken<GenericData<AddonsProducts>>() {}.type
        if (type == typeRequired) {
            val delegate = object : TypeToken<GenericData<AddonsProductsApiResponse>>() {}.type
            // nextResponseBodyConverter starts searching after this factory, so the lookup for the
            // raw type cannot return this factory again.
            val converter =
                retrofit.nextResponseBodyConverter<Any>(
                    this,
                    delegate,
                    annotations
                )
            return Converter {
                convertAddonsResponse(converter, it)
            }
        }
        // Null tells Retrofit to try the remaining factories for every other type.
        return null
    }

}
