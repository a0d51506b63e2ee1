/*
 * Handles the cancel button on the add-card screen by logging a cancel analytics event and then
 * moving up the navigation stack.
 */
package addcard;

import android.view.View;

import analytics.benefits.LoyaltyLinkCardEvents;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

// navigate up from this screen
public final class CancelClickListener implements View.OnClickListener {

    public final AddCardFragment fragment;

    public CancelClickListener(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The event is sent before navigating, so it is logged even when the screen is left at
        // once.
        fragment.viewModel.analytics.dispatchToOthers(
                new LoyaltyLinkCardEvents("link_my_card_cancel")
        );
        NavigationController.navigateUp(fragment.getNavController());
    }
}
