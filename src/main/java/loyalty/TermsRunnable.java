/*
 * Scrolls the terms fragment's scroll view to its bottom edge when run, reading the binding at run
 * time rather than at construction.
 */
package loyalty;

import android.view.View;

import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment;

public final class TermsRunnable implements Runnable {
    public final CoreRewardsNewTermsAndConditionsFragment fragment;

    public TermsRunnable(CoreRewardsNewTermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
