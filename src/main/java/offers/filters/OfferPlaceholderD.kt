/*
 * Defines an empty class whose instances carry no state or behaviour.
 */
package offers.filters

class OfferPlaceholderD
