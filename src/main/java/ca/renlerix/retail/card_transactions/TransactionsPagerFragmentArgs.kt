package ca.renlerix.retail.card_transactions

import android.os.Bundle

/** The account tabs' arguments: which tab opens first, and the deep link handed to the Mastercard tab. */
data class TransactionsPagerFragmentArgs(
    val openRewardsTab: Boolean = false,
    val hasCttCard: Boolean = false,
    val openSelectTab: Boolean = false,
    val deepLinkUri: String? = null
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TransactionsPagerFragmentArgs(
            bundle.getBoolean("isOpenRewardsCard"), bundle.getBoolean("hasCttCard"),
            bundle.getBoolean("openSelectTab"), bundle.getString("deepLinkUri")
        )
    }
}
