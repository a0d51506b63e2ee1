/*
 * Reflects the registration result on the input field by switching its background and showing or
 * hiding the error layout.
 */
package app.dalvizo.pending

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class PendingCardButtonObserver(
    val fragment: MergePendingCardFragment,
) : Observer<Boolean> {


    override fun onChanged(isCardRegistered: Boolean) {
        fragment.binding.passwordInput.setBackgroundResource(if (isCardRegistered) 2131231550 else 2131231549)
        fragment.binding.errorLayout.visibility = if (!isCardRegistered) View.VISIBLE else View.GONE

        // Only a false result also disables the button and sets the error text; true leaves the
        // button's state unchanged.
        if (!isCardRegistered) {
            fragment.binding.actionButton.isEnabled = false
            fragment.binding.errorLayout.setError(fragment.getString(2132020411))
        }
    }
}
