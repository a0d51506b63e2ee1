/*
 * Lists the known offer type names as a JVM static field; IsMultiplierTilePredicate reads index 0.
 */
package offers.filters

internal object OfferTypes {
    @JvmField
    val types: Array<String> = arrayOf("MULTIPLIER", "FLATRATE")
}
