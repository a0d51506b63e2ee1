/*
 * Holds nothing; the class has no fields, methods or constructor arguments.
 */
package offers.filters

class OfferPlaceholderB
