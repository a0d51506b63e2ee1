/*
 * Wraps the list of regions under the JSON key regions for Gson. Equality delegates to the list,
 * so two wrappers match when their lists hold equal RegionDto items in the same order.
 */
package regions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegionsDto {
    @SerializedName("regions")
    @Expose
    var regions: List<RegionDto>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionsDto) return false

        if (regions != other.regions) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing list hashes as 0, the same as an equal null in another instance.
        return regions?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RegionsDto(regions=$regions)"
    }
}
