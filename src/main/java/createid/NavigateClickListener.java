/*
 * On each click, passes the action ID R.id.actionSimplifiedCreateIdToSignIn and the fragment's nav
 * controller to DashboardMessages.postMessage. The controller is read at click time, not when the
 * listener is built.
 */
package createid;

import android.view.View;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final CtcCreateIdFragment fragment;

    public NavigateClickListener(CtcCreateIdFragment ctcCreateIdFragment) {
        this.fragment = ctcCreateIdFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardMessages.postMessage(R.id.actionSimplifiedCreateIdToSignIn, this.fragment.getNavController());
    }
}
