/*
 * Holds one shopping-list item as Moshi maps it from JSON: the SKU, an integer quantity, French
 * and English product names, image, validity dates and price fields. Prices and limits stay text.
 * Every property defaults to null, so an absent key yields null rather than a failure.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json

/**
 * Because this is a data class, equals and hashCode compare only the constructor properties, not
 * the entries of the inherited HashMap. The constructor also does not copy these properties into
 * that map, so map lookups do not see them.
 */
@Instrumented
data class ShoppingList(@Json(name = "sku")val sku: String? = null,
                        @Json(name = "quantity")val quantity: Int? = null,
                        @Json(name = "item")val item: String? = null,
                        @Json(name = "productFr")val productFr: String? = null,
                        @Json(name = "productEn")val productEn: String? = null,
                        @Json(name = "regularPrice")val regularPrice: String? = null,
                        @Json(name = "salePrice")val salePrice: String? = null,
                        @Json(name = "productImage")val productImage: String? = null,
                        @Json(name = "salePricePrefix")val salePricePrefix: String? = null,
                        @Json(name = "priceQuantity")val priceQuantity: String? = null,
                        @Json(name = "limitQty")val limitQty: String? = null,
                        @Json(name = "validFrom")val validFrom: String? = null,
                        @Json(name = "validTo")val validTo: String? = null):java.util.HashMap<String,Any>()
