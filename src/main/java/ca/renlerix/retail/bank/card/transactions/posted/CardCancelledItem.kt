/*
 * Pairs a card's transient number with whether its cross icon was clicked.
 */
package ca.renlerix.retail.bank.card.transactions.posted

data class CardCancelledItem(val transientNumber: String, val isCardCrossIconClicked: Boolean)
