package ca.renlerix.retail.loyalty.card_transactions

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import java.util.Date

// Key used to group transactions by date
val TransactionDateKey: (Transaction) -> Date = Transaction::date
