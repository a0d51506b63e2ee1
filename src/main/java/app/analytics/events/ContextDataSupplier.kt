/*
 * On each call, type 0 returns a new mutable map holding the default locale's language; any other
 * type returns true.
 */
package app.analytics.events

import java.util.Locale

class ContextDataSupplier(private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> mutableMapOf<String, String>().apply {
            this["_canadiantirecorporationlimited2.loyaltyInfo.loyaltyProfile.language"] =
                Locale.getDefault().language
        }
        else -> true
    }
}
