/*
 * Observes the link result and calls onLinkSuccess on the fragment only for true; false does
 * nothing.
 */
package app.loyalty.linksuccess

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.linksuccess.CoreLoyaltyCardLinkSuccessFragment

/** Hands a finished link to the screen. */
class LinkSuccessHandler(val fragment: CoreLoyaltyCardLinkSuccessFragment<*>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.onLinkSuccess()
    }
}
