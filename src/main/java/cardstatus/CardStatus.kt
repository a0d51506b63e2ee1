package cardstatus

/** Bank card states that the manage-cards screen tells apart: a card in DISABLED_LEGAL is not active; one in ACTIVATE
 * waits for its activation (the card screen's activation banner). */
enum class CardStatus {
    DISABLED_LEGAL,
    ACTIVATE,
}
