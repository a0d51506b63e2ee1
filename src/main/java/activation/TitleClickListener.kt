package activation

import android.view.View
import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment
import wallet.cardactivation.WalletLaunchClickListener

/** The success screen's "add to Google Wallet" text does what the Wallet icon beside it does. */
class TitleClickListener(private val fragment: BankCardActivationSuccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        WalletLaunchClickListener(fragment).onClick(view)
    }
}
