/*
 * Gson model of a group type with its nullable list of groups.
 */
package snb.dto

import com.google.gson.annotations.SerializedName

data class SnbGroupsDto(
    @SerializedName("groupType") val groupType: String?,
    @SerializedName("groupList") val groupList: List<GroupDto>?,
)
