/*
 * Confirm handler for the inbox detail dialog: dismisses the selected card through the view model,
 * navigates up from the fragment, then closes the dialog.
 */
package inbox;

import android.content.DialogInterface;

import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class NavigateUpClickListener implements DialogInterface.OnClickListener {
    public final InboxMessageDetailFragment fragment;

    public NavigateUpClickListener(InboxMessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InboxMessageDetailFragment fragment = this.fragment;
        // selectedInboxId is read when the button is clicked, not when the listener is built.
        fragment.viewModel.dismissCard(fragment.selectedInboxId);
        NavigationController.navigateUp(fragment.getNavController());
        dialog.dismiss();
    }
}
