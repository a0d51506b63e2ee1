/*
 * Gson maps the "known" and "suggested" JSON arrays onto two lists, which @JvmField exposes as
 * plain Java fields; equality, hashing and printing all rest on those two lists.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AttributesDto(
    @SerializedName("known")
    @Expose
    @JvmField
    var knownAttributes: List<KnownAttributeDto>,

    @SerializedName("suggested")
    @Expose
    @JvmField
    var suggestions: List<SuggestionsDto>
) {

    /**
     * Lists compare element by element in order, so the same attributes in a different order make
     * two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributesDto) return false
        if (knownAttributes != other.knownAttributes) return false
        if (suggestions != other.suggestions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = knownAttributes.hashCode()
        result = 31 * result + suggestions.hashCode()
        return result
    }

    override fun toString(): String {
        return "AttributesDto(knownAttributes=$knownAttributes, suggestions=$suggestions)"
    }
}
