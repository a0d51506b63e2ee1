/*
 * Declares an empty class with no members or behavior.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

class NoOpReducer
