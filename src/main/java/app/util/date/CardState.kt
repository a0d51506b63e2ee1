package app.util.date

/** The account states (BankPaymentInfo.state): those that hide a card's supplementary-card and alert actions, and those
 * the card screen's statement row shows an alert for. */
enum class CardState {
    BLOCKED1, BLOCKED2, DISABLED_LEGAL, CLOSED, DISABLED_MINOR, DISABLED_RM, DISABLED_CLOSED, DISABLED_CR, DISABLED_DEROG,
    DISABLED_COLLECTIONS, DISABLED_EDS, OVERLIMIT
}
