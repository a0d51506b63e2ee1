/*
 * Holds one region as read by Gson, with name, code and ISO code mapped to the JSON keys name,
 * code and isocode. The fields are private and no accessors are shown, so other code sees them
 * only through equals, hashCode and toString, which all use the three fields.
 */
package regions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegionDto {
    @SerializedName("name")
    @Expose
    private var name: String? = null
    @SerializedName("code")
    @Expose
    private var code: String? = null
    @SerializedName("isocode")
    @Expose
    private var isoCode: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionDto) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (isoCode != other.isoCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so a region with every field null hashes to 0: 0, then 31*0+0, then
        // 31*0+0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (isoCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegionDto(name=$name, code=$code, isocode=$isoCode)"
    }
}
