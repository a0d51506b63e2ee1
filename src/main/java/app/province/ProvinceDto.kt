/*
 * Holds one province as Gson maps it from renamed JSON keys. Absent keys leave null strings and an
 * age of 0. regionCode is private, so only serialization and equality see it.
 */
package app.province

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProvinceDto(
    @SerializedName("provinceName")
    @Expose
    val province: String? = null,
    @SerializedName("provinceNameFr")
    @Expose
    val provinceFr: String? = null,
    @SerializedName("age")
    @Expose
    val age: Int = 0,
    @SerializedName("provinceCode")
    @Expose
    val code: String? = null,
    @SerializedName("regionCode")
    @Expose
    private val regionCode: String? = null
)
