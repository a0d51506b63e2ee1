package app.phone.format

/** The notify-me alerts a cardholder can turn on; toString() is the alert code the gateway uses. */
enum class AlertType {
    PAYMENT_DUE, MAINTAIN_PIN, UPDATE_PERSONAL_INFO, PAYMENT_PROCESSED, ONLINE_PURCHASE, CASH_PURCHASE,
}
