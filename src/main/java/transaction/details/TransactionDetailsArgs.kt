/*
 * fromBundle rebuilds the details screen's three arguments from a bundle. It throws
 * IllegalArgumentException naming the first key that is missing or null.
 */
package transaction.details

import android.os.Bundle
import androidx.navigation.NavArgs
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionDetailsHistory
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

/** The arguments MasterCardFragment.openTransactionDetails puts in its bundle. */
class TransactionDetailsArgs(
    val transactionDetailsHistoryData: BankTransactionDetailsHistory,
    val bankTransactionInfo: BankCardTransactionInfo,
    val bankCardInfo: BankCardInfo
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TransactionDetailsArgs {
            // Set before any read so the bundle can unparcel model classes with this module's
            // class loader.
            bundle.classLoader = TransactionDetailsArgs::class.java.classLoader
            fun <T> required(key: String): T = bundle.get(key) as T?
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing")
            // Keys are read in constructor order, so with several missing the message names
            // transactionDetailsHistoryData first.
            return TransactionDetailsArgs(required("transactionDetailsHistoryData"), required("bankTransactionInfo"), required("bankCardInfo"))
        }
    }
}
