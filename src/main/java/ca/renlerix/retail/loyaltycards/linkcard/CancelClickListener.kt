/*
 * Handles the cancel button: it sends a cancel event through the view model's repository, named
 * for the screen ("linkCard" or "getCard"; any other name sends none), then navigates along
 * action_local_logout.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import analytics.benefits.LoyaltyLinkCardEvents
import android.view.View

class CancelClickListener(val fragment: LinkCardFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.screenName == "linkCard") {
            (fragment.viewModel as LinkCardFormViewModel).repository.dispatchToOthers(LoyaltyLinkCardEvents("register_mycard_cancel"))
        }
        else if (fragment.screenName == "getCard") {
            (fragment.viewModel as LinkCardFormViewModel).repository.dispatchToOthers(LoyaltyLinkCardEvents("get_new_card_cancel"))
        }

        // Runs for every screen name, after any event is sent.
        fragment.navController.navigate(R.id.action_local_logout)
    }
}
