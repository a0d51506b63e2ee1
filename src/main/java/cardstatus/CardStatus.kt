package cardstatus

/** Bank card states that the manage-cards screen tells apart: a card in DISABLED_LEGAL is not active. */
enum class CardStatus {
    DISABLED_LEGAL,
}
