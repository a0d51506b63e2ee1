package cards

/** The last four digits of a card number, as shown after an asterisk. */
fun lastFourDigits(cardNumber: String): String = cardNumber.takeLast(4)
