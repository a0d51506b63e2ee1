/*
 * Gson model of one category in a tree: the subcategories list holds more CategoryDto objects, so
 * nesting can go to any depth. Every field is nullable because Gson leaves a property null when
 * its key is missing from the JSON.
 */
package app.category

import ca.renlerix.retail.ecom.data.core.model.BreadcrumbDto
import ca.renlerix.retail.ecom.data.core.model.ProductWheelTypeDto
import com.google.gson.annotations.SerializedName

data class CategoryDto (
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("breadcrumbList") val breadcrumbList: List<BreadcrumbDto>?,
        @SerializedName("description") val description: String?,
        @SerializedName("searchLink") val searchLink: String?,
        @SerializedName(value = "categories", alternate = ["subcategories"]) val subcategories: List<CategoryDto>?,
        @SerializedName("image") val image: String?,
        @SerializedName("isFitmentRequired") val isFitmentRequired: Boolean?,
        @SerializedName("seoTitle") val seoTitle: String?,
        @SerializedName("productWheelType") val productWheelType: ProductWheelTypeDto?,
        @SerializedName("showUniversalProducts") val showUniversalProducts: Boolean?,
)
