/*
 * Declares SetSearchQueryReducer, a class with no constructor parameters or members.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

class SetSearchQueryReducer
