/*
 * Holds the image and text resource IDs for one value proposition, plus a fixed trademark string
 * resource that every instance shares.
 */
package app.valueprop

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ValueProp(
    @field:DrawableRes @param:DrawableRes val imageRes: Int,
    @field:StringRes @param:StringRes val mainTextRes: Int,
    @field:StringRes @param:StringRes val endTextRes: Int?
) {
    // The trademark text is the same for every value prop
    @get:StringRes
    val trademarkRes: Int
        get() = 2132019029

    /**
     * The constant trademarkRes adds the same amount to every hash, so hashing still varies only
     * with the three constructor fields. A null endTextRes hashes to 0.
     */
    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = result * 31 + mainTextRes.hashCode()
        result = result * 31 + trademarkRes.hashCode()
        return result * 31 + endTextRes.hashCode()
    }

    override fun toString(): String =
        "ValueProp(imageRes=$imageRes, mainTextRes=$mainTextRes, trademarkRes=$trademarkRes, endTextRes=$endTextRes)"
}
