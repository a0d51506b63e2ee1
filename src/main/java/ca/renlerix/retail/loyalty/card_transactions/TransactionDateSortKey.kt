package ca.renlerix.retail.loyalty.card_transactions

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import java.util.Date

// Key used to sort transactions by date
val TransactionDateSortKey: (Transaction) -> Date = Transaction::date
