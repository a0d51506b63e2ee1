/*
 * Copies the triangle balance from each emitted account's loyalty card into the fragment's
 * tabIndex field, which ActionListObserver later hands to the adapter.
 */
package ui.triangleaction;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.common.domain.model.Account;
import ca.renlerix.retail.common.domain.model.LoyaltyCard;
import ca.renlerix.retail.triangle_action.TriangleActionFragment;

public final class AccountLoyaltyObserver implements Observer {

    public final TriangleActionFragment fragment;

    public AccountLoyaltyObserver(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Account account = (Account) o;
        TriangleActionFragment triangleActionFragment = this.fragment;
        LoyaltyCard loyaltyCard = account.getLoyaltyCard();
        // An account with no loyalty card leaves the previous tabIndex in place rather than
        // resetting it.
        if (loyaltyCard != null) {
            triangleActionFragment.tabIndex = loyaltyCard.getTriangleBalance();
        }
    }
}
