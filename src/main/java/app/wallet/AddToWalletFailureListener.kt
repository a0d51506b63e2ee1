/*
 * Hides the fragment's imageView when the wallet task fails. The exception is neither inspected
 * nor reported.
 */
package app.wallet

import android.view.View
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment
import com.google.android.gms.tasks.OnFailureListener

class AddToWalletFailureListener(val fragment: BankAddToGoogleWalletFragment) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        fragment.binding.imageView.visibility = View.GONE
    }
}
