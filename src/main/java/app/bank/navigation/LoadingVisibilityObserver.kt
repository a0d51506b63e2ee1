/*
 * Shows the fragment's ctbLoadingLayout while the observed flag is true; otherwise the layout is
 * set to GONE, so it takes no space.
 */
package app.bank.navigation

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment

class LoadingVisibilityObserver(val fragment: RenteDorFragment) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        fragment.binding.ctbLoadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
