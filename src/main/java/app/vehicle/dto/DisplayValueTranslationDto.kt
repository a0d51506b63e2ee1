/*
 * Holds one text in two languages, read from the "en" and "fr" JSON keys; two instances are equal
 * only when both translations match.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DisplayValueTranslationDto(
    @SerializedName("en")
    @Expose
    private var english: String,

    @SerializedName("fr")
    @Expose
    private var french: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayValueTranslationDto) return false
        if (english != other.english) return false
        if (french != other.french) return false
        return true
    }

    /**
     * With english "a" (hash 97) and french "b" (hash 98) the result is 31 * 97 + 98 = 3105;
     * swapping the two texts gives 31 * 98 + 97 = 3135.
     */
    override fun hashCode(): Int {
        var result = english.hashCode()
        result = 31 * result + french.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisplayValueTranslationDto(english=$english, french=$french)"
    }
}
