package app.addcard

/**
 * Status of a loyalty card as the link and add card services report it (matched by name against
 * their accountStatus field).
 */
enum class CardStatus {
    VALID,
    PENDING_CARD,
    ALREADY_LINKED_CARD,
    CANCELED_CARD,
    NON_EXISTING,
    CARD_NOT_FOUND,
    CARD_ADDED_HOHO,
    CARD_EXCEEDED,
    CARD_FUTURE_DATED,
    CARD_HOTLISTED,
    CARD_INFO_INVALID,
    BALANCE_EXCEEDING_THRESHOLD,
    LOYALTY_GENERIC_ERROR
}
