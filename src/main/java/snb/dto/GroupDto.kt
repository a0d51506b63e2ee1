/*
 * Gson model of one group, where each serialized key matches its property name and every field is
 * nullable, so a missing JSON key yields null.
 */
package snb.dto

import com.google.gson.annotations.SerializedName

data class GroupDto(
    @SerializedName("groupId") val groupId: String?,
    @SerializedName("groupName") val groupName: String?,
    @SerializedName("groupNameLong") val groupNameLong: String?,
    @SerializedName("locationCode") val locationCode: String?,
    @SerializedName("heroSku") val heroSku: String?,
    @SerializedName("heroSkuImageUrl") val heroSkuImageUrl: String?,
)
