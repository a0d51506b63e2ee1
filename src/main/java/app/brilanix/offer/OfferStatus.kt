package app.brilanix.offer

/** The customer's answer to a collection offer, as the offers service takes it. */
enum class OfferStatus(val status: String) {
    ACCEPTED("ACCEPT")
}
