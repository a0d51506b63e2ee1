/*
 * Maps each LinkCardScreen value to a navigation action that carries the fragment's origin and
 * email arguments along with the card number currently entered.
 */
package app.linkcard.listeners

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardScreen

class NavigationObserver(private val fragment: LinkCardFragment) : Observer<LinkCardScreen> {
    override fun onChanged(t: LinkCardScreen) {
        val args = fragment.fragmentArgs
        when (t) {
            LinkCardScreen.ProfileScreen -> {
                // Both branches clear the inline card error first, then navigate with the same
                // three values to different destinations.
                fragment.binding.errorLayout.isVisible = false
                fragment.navController.navigate(ActionCreateProfileForLinkCardArgs(args.origin, fragment.getCardNumber(), args.email))
            }
            LinkCardScreen.ZalmeRixScreen -> {
                fragment.binding.errorLayout.isVisible = false
                fragment.navController.navigate(ActionZalmeRixArgs(args.origin, fragment.getCardNumber(), args.email))
            }
        }
    }
}
