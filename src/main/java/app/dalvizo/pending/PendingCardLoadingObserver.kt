/*
 * Shows the fragment's loader while the loading LiveData is true and removes it from layout
 * otherwise.
 */
package app.dalvizo.pending

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class PendingCardLoadingObserver(
    val fragment: MergePendingCardFragment,
) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        fragment.binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
