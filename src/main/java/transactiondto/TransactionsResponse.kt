package transactiondto

/**
 * Body of the loyalty transaction-history reply: one page of the member's transactions.
 */
data class TransactionsResponse(
    val transactions: List<TransactionDto>?
) {
    /** One transaction as the server sends it; amounts are in dollars. */
    data class TransactionDto(
        val id: String?,
        val transactionDate: String,
        val storeName: String,
        val transactionType: String?,
        val onlineFlag: String?,
        val amount: Double,
        val earnedAmount: Double,
        val reference: String?,
        val redeemedAmount: Double,
        val baseAmount: Double,
        val bonusAmount: Double,
        val balanceAmount: Double
    )
}
