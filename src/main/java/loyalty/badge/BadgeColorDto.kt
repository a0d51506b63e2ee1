/*
 * Gson-mapped colour entry; colorId and color may be null, labelColor may not.
 */
package loyalty.badge

import com.google.gson.annotations.SerializedName

data class BadgeColorDto(
    @SerializedName("colorId")
    var colorId: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("labelColor")
    var labelColor: String
)
