/*
 * One id and value string pair from the JSON, the element type of AttributesDto's known list; two
 * pairs are equal only when both strings match.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class KnownAttributeDto(
    @SerializedName("id")
    @Expose
    private var id: String,

    @SerializedName("value")
    @Expose
    private var value: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KnownAttributeDto) return false
        if (id != other.id) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Computed as 31 * id hash + value hash, so pairs with the same id but different values
     * usually hash apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "KnownAttributeDto(id=$id, value=$value)"
    }
}
