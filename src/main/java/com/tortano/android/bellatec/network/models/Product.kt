/*
 * Holds one product entry from a JSON response, decoded by Moshi through the constructor
 * parameters named in each @Json annotation. Much of the text comes in English and French pairs,
 * such as productEn and productFr or savingsEn and savingsFr, and the caller picks one. Prices and
 * savings stay as strings, so no arithmetic or formatting happens here; only pts and saveInt are
 * numbers. Nothing in the class validates the fields or checks them against each other, so a sale
 * price may be present without a regular price.
 */
package com.tortano.android.bellatec.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import java.time.OffsetDateTime

@Instrumented
data class Product(
    @param:Json(name = "mainCategoryEn") val mainCategoryEn: String? = null,
    @param:Json(name = "subCategoryEn") val subCategoryEn: String? = null,
    @param:Json(name = "mainCategoryFr") val mainCategoryFr: String? = null,
    @param:Json(name = "subCategoryFr") val subCategoryFr: String? = null,
    @param:Json(name = "sku") val sku: String? = null,
    @param:Json(name = "save") val save: String? = null,
    @param:Json(name = "savingsEn") val savingsEn: String? = null,
    @param:Json(name = "contents") val contents: String? = null,
    @param:Json(name = "keywordEn") val keywordEn: String? = null,
    @param:Json(name = "keywordFr") val keywordFr: String? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "regularPrice") val regularPrice: String? = null,
    @param:Json(name = "salePrice") val salePrice: String? = null,
    @param:Json(name = "url") val url: String? = null,
    @param:Json(name = "productFr") val productFr: String? = null,
    @param:Json(name = "productEn") val productEn: String? = null,
    @param:Json(name = "bodyFr") val bodyFr: String? = null,
    @param:Json(name = "alternatePrice") val alternatePrice: String? = null,
    @param:Json(name = "productImage") val productImage: String? = null,
    @param:Json(name = "productImagePaths") val productImagePaths: List<String>? = null,

    @param:Json(name = "bodyEn") val bodyEn: String? = null,
    @param:Json(name = "alternatePriceFr") val alternatePriceFr: String? = null,
    @param:Json(name = "savingsFr") val savingsFr: String? = null,
    @param:Json(name = "savingsPrefix") val savingsPrefix: String? = null,
    @param:Json(name = "savingsSuffix") val savingsSuffix: String? = null,
    @param:Json(name = "promoUnitFr") val promoUnitFr: String? = null,
    @param:Json(name = "promoUnitEn") val promoUnitEn: String? = null,
    @param:Json(name = "zone") val zone: String? = null,
    @param:Json(name = "productBlockId") val productBlockId: String? = null,
    @param:Json(name = "priceQuantity") val priceQuantity: String? = null,
    @param:Json(name = "priceSign") val priceSign: String? = null,
    @param:Json(name = "urlType") val urlType: String? = null,
    @param:Json(name = "madeInQuebec") val madeInQuebec: Boolean? = null,
    @param:Json(name = "waysToSave_EN") val waysToSaveEN: String? = null,
    @param:Json(name = "waysToSave_FR") val waysToSaveFR: String? = null,
    @param:Json(name = "validFrom") val validFrom: OffsetDateTime? = null,
    @param:Json(name = "validTo") val validTo: OffsetDateTime? = null,
    @param:Json(name = "externalContentLanguage") val externalContentLanguage: String? = null,
    @param:Json(name = "regularPriceFr") val regularPriceFr: String? = null,
    @param:Json(name = "salePriceFr") val salePriceFr: String? = null,
    @param:Json(name = "salePricePrefixEn") val salePricePrefixEn: String? = null,
    @param:Json(name = "salePricePrefixFr") val salePricePrefixFr: String? = null,
    @param:Json(name = "clickRegions") val clickRegions: List<ProductRegion>? = null,
    @param:Json(name = "localProducts") val localProducts: String? = null,
    @param:Json(name = "pts") val pts: Int? = null,
    @param:Json(name = "rabaisMM") val rabaisMM: String? = null,
    @param:Json(name = "attr1") val attr1: String? = null,
    @param:Json(name = "attr2") val attr2: String? = null,
    @param:Json(name = "attr3") val attr3: String? = null,
    @param:Json(name = "coupon") val coupon: Boolean? = null,
    @param:Json(name = "saveInt") val saveInt: Int? = null)
