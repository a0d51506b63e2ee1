package app.util.date

/** The card states (BankPaymentInfo.state) that hide a card's supplementary-card and alert actions. */
enum class CardState {
    BLOCKED1, BLOCKED2, DISABLED_LEGAL, CLOSED, DISABLED_MINOR, DISABLED_RM, DISABLED_CLOSED, DISABLED_CR, DISABLED_DEROG
}
