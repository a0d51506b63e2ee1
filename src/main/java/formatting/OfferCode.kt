package formatting

/** Codes of the collection offers that the bank dashboard shows (OfferFetchCallback). */
enum class OfferCode(val value: String) {
    APR_OFFER_CODE("APR_9"),
    FMPP_OFFER_CODE("FMPP"),
    MP_OFFER_CODE("MATCHPAY")
}
