/*
 * On any error value, re-enables the fragment's button and shows a general error dialog; the
 * received field name is not used.
 */
package app.loyalty.pending

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.pending_card.CorePendingCardFragment

class PendingCardErrorObserver(val fragment: CorePendingCardFragment<out PendingCardViewModel>) :
    Observer<String> {

    override fun onChanged(fieldName: String) {
        fragment.binding.button.isEnabled = true
        fragment.showErrorDialog(fragment.getString(R.string.acn_general_error_message))
    }
}
