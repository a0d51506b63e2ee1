package ca.renlerix.retail.common.core.widget

/** What the cart widgets show of the cart: its item count and its total. */
data class CartState(val numItems: Int, val totalAmount: Money?)

/** An amount of money in the cart. */
class Money
