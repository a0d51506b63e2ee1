/*
 * Mirrors a Boolean LiveData into the fragment's action button, so every emitted value directly
 * enables or disables it.
 */
package app.dalvizo.pending

import androidx.lifecycle.Observer
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class ButtonEnabledFunction(
    val fragment: MergePendingCardFragment,
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.binding.actionButton.isEnabled = value
    }
}
