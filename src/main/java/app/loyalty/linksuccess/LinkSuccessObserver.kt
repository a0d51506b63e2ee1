package app.loyalty.linksuccess

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.linksuccess.CoreLoyaltyCardLinkSuccessFragment

/** Shows the loading layout and holds the button while the request runs. */
class LinkSuccessObserver(val fragment: CoreLoyaltyCardLinkSuccessFragment<*>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.binding.loadingLayout.show() else fragment.binding.loadingLayout.hide()
        fragment.binding.button.isEnabled = !value
    }
}
