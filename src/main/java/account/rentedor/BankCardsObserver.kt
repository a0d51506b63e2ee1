/*
 * Reacts to changes in the card loading state by hiding the progress view and, when card details
 * were collected, opening the card boarding screen.
 */
package account.rentedor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.account.manage_cards.RenteDorFragment

class BankCardsObserver(private val fragment: RenteDorFragment) : Observer<Boolean> {

    override fun onChanged(loading: Boolean) {
        // Hidden on every change, whatever the value of loading.
        fragment.binding.progressView.visibility = View.GONE

        if (fragment.viewModel.cardInfos != null) {
            // A null or empty list leaves the user on the current screen.
            if (fragment.viewModel.cardInfos!!.count() > 0) {
                // Navigate to boarding screen if has cards
                val args = Bundle()
                // Both lists go to the boarding screen under fixed keys.
                args.putParcelableArrayList("bankCardInfoResponse", fragment.viewModel.cardInfos)
                args.putParcelableArrayList("bankPaymentInfoResponse", fragment.viewModel.paymentInfos)
                fragment.navController.navigate(R.id.nav_bank_account_manage_card_boarding_screen, args)
            }
        }
    }
}
