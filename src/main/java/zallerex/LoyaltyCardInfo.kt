package zallerex

/**
 * Loyalty card attribute: an untyped label paired with a string value.
 */
interface LoyaltyCardInfo {
    val label: Any
    val value: String
}
