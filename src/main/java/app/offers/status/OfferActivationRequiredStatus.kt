package app.offers.status

/**
 * Whether an offer must be activated by the member (the API's "Y"/"N" flag).
 */
enum class OfferActivationRequiredStatus {
    YES, NO
}
