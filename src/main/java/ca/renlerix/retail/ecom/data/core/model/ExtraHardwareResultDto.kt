/*
 * Holds one result item read from JSON by Gson, binding each property to its SerializedName key,
 * so "sku-number" fills formattedSku.
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson sets fields by reflection, so a key absent from the JSON can leave a non-null property null
 * at runtime.
 */
@Instrumented
class ExtraHardwareResultDto(
    @SerializedName("field")
    val field: ExtraHardwareResultDto,

    @SerializedName("ranking-rule")
    val rankingRule: String,

    @SerializedName("is-tested")
    val isTested: String?,

    @SerializedName("prod-id")
    val prodId: String,

    @SerializedName("prod-name")
    val prodName: String,

    @SerializedName("rating")
    val rating: Float,

    @SerializedName("thumb-img-url")
    val thumbImgUrl: String,

    @SerializedName("tirePerformanceData")
    val tirePerformanceData: List<TirePerformanceDto>?,

    @SerializedName("sku-id")
    val skuId: String,

    @SerializedName("product-tags")
    val productTags: String,

    @SerializedName("sku-number")
    val formattedSku: String
)
