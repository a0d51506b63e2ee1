/*
 * Leaves the store locator by posting a navigation message. The destination id is chosen from the
 * fragment's isSourceDashboard argument, and the value passed to invoke is ignored.
 */
package ca.renlerix.retail.flyers.store_locator;

import app.navigation.args.NavigationHelper;

import ca.renlerix.bank.dashboard.home.DashboardMessages;

import functions.OneArgFunction;

import kotlin.Unit;

public final class NavigateOnSourceAction implements OneArgFunction {

    public final StoreLocatorFragment fragment;

    public NavigateOnSourceAction(StoreLocatorFragment storeLocatorFragment) {

        this.fragment = storeLocatorFragment;
    }

    @Override
    public final Object invoke(Object value) {

        // Default id, kept when the argument is null or matches neither of the two tested strings.
        int i = 2131361890;
        StoreLocatorFragment storeLocatorFragment = this.fragment;
        String isSourceDashboard = storeLocatorFragment.getArgs().getIsSourceDashboard();
        if (isSourceDashboard != null) {
            int hashCode = isSourceDashboard.hashCode();
            // The hash only picks which string to test, and equals confirms it. A different string
            // with a colliding hash still falls back to the default id.
            if (hashCode != -1073685599) {
                if (hashCode == 1086059018 && isSourceDashboard.equals("fromDashboard")) {
                    i = 2131361891;
                }
            } else if (isSourceDashboard.equals("fromDirectDashboard")) {
                i = 2131361892;
            }
        }
        DashboardMessages.postMessage(i, NavigationHelper.getNavigator(storeLocatorFragment));
        return Unit.INSTANCE;
    }
}
