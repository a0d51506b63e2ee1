/*
 * Pairs an id with its nested DisplayValueTranslationDto, read from the "id" and "value" JSON
 * keys.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DisplayValuesDto(
    @SerializedName("id")
    @Expose
    private var id: String,

    @SerializedName("value")
    @Expose
    private var translation: DisplayValueTranslationDto
) {

    /**
     * Equality delegates to the nested translation, so two entries match only when the id and both
     * the English and French texts are the same; hashCode uses the same two parts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayValuesDto) return false
        if (id != other.id) return false
        if (translation != other.translation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + translation.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisplayValuesDto(id=$id, translation=$translation)"
    }
}
