package filter

/**
 * Filter applied to the rewards transaction list; NONE shows every transaction. REDEMPTION_ON/OFF follow the
 * member's CT Money redemption switch (ToggleRedemptionCallback).
 */
enum class FilterState {
    NONE,
    REDEMPTION_ON,
    REDEMPTION_OFF
}
