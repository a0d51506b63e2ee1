package model

import com.google.gson.annotations.SerializedName

/** A province of the create-profile spinner (assets/province.json, whose keys are the link-card form's app.province.ProvinceDto's): its name, codes and the age of majority. */
data class ProvinceDto(
    @SerializedName("provinceName") val name: String,
    @SerializedName("provinceCode") val code: String,
    @SerializedName("regionCode") val altCode: String? = null,
    @SerializedName("age") val minimumAge: Int = 0
)
