package model

/** A province of the create-profile spinner (assets/province.json): its name, codes and the age of majority. */
data class ProvinceDto(
    val name: String,
    val code: String,
    val altCode: String? = null,
    val minimumAge: Int = 0
)
