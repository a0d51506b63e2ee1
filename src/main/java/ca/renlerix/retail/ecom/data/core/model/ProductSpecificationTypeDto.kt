/*
 * Specification codes that SKU lookups match on; Gson accepts each code's mixed-case name or its
 * all-lowercase alternate, and unknown names parse as null.
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName

enum class ProductSpecificationTypeDto {
    @SerializedName(
        value = "PS_Tire_Size",
        alternate = [ "ps_tire_size" ],
    )
    PS_TIRE_SIZE,

    @SerializedName(
        value = "PS_WheelRim_Diameter",
        alternate = [ "ps_wheelrim_diameter" ],
    )
    PS_WHEEL_RIM_DIAMETER,

    @SerializedName(
        value = "PS_Rim_Width",
        alternate = [ "ps_rim_width" ],
    )
    PS_RIM_WIDTH,
}
