/*
 * Declares a bare class with an empty body and the default constructor.
 */
package offers.filters

class OfferPlaceholderC
