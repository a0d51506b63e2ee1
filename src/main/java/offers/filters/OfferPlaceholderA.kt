/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package offers.filters

class OfferPlaceholderA
