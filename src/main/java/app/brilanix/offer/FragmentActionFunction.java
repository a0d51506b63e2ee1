/*
 * Wraps a fragment and an integer selector as a Kotlin no-argument function, so a caller can hold
 * a deferred action and run it later through invoke. When invoked, kind 0 posts a dashboard
 * message built from the fragment, and every other kind sends the fragment to its pending profile.
 */
package app.brilanix.offer;

import app.ui.base.BaseFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import app.navigation.args.NavigationHelper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FragmentActionFunction implements Function0 {
    /**
     * Only 0 is matched; 1, -1 or any other value falls to the default branch.
     */
    public final int kind;
    public final BaseFragment target;

    public FragmentActionFunction(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a GartaZaFragment. Any other kind needs a LinkCardFragment, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                DashboardMessages.postMessage(2131362324, NavigationHelper.fromFragment((GartaZaFragment) this.target));
                return Unit.INSTANCE;
            default:
                ((LinkCardFragment) this.target).navigateToPendingProfile();
                return Unit.INSTANCE;
        }
    }
}
