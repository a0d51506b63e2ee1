package analytics.events

/** The cardholder's answer to a credit-limit offer. */
enum class OfferAction { ACCEPTED, TELL_ME_LATER, DISMISS }
