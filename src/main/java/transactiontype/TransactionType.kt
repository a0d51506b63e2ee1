package transactiontype

/**
 * Kind of a loyalty transaction; the rewards list labels and totals each row by it.
 */
enum class TransactionType {
    TYPE_PURCHASE,
    TYPE_RETURN,
    TYPE_REDEEM,
    TYPE_ONLINE_REDEEM,
    TYPE_TOTAL
}
