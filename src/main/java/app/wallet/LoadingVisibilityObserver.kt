/*
 * Maps an integer state to the fragment's imageView visibility: 0 shows it, 2 hides it, and null
 * or any other value leaves it unchanged. For example, invoking with 1 reaches the else branch and
 * returns without changing the view.
 */
package app.wallet

import android.view.View
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment
import functions.OneArgFunction

class LoadingVisibilityObserver(val fragment: BankAddToGoogleWalletFragment) :
    OneArgFunction<Int?, Unit> {
    override fun invoke(value: Int?): Unit {
        if (value == null) {
            return
        }
        value.let {
            when (value) {
                0 -> {
                    fragment.binding.imageView.visibility = View.VISIBLE
                }
                2 -> {
                    fragment.binding.imageView.visibility = View.GONE
                }
                else -> {
                    return
                }
            }
        }
    }
}
