package app.offerlist

/**
 * A weekly offer's state for the member: still to activate, activated, or redeemed.
 */
enum class OfferStatus {
    ACTIVATE, ACTIVATED, REDEEMED
}
