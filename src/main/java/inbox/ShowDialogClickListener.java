/*
 * Opens a yes/no confirmation dialog with a custom layout. Yes goes to NavigateUpClickListener,
 * which dismisses the card and navigates up, and no goes to DismissClickListener, which only
 * closes the dialog. Both buttons are then tinted blue.
 */
package inbox;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import ca.renlerix.retail.inbox.R;
import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final InboxMessageDetailFragment fragment;

    public ShowDialogClickListener(InboxMessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InboxMessageDetailFragment fragment = this.fragment;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.getActivity());
        // Inflated with a null parent, so the layout root's own layout parameters are not applied;
        // the dialog builder hosts the view.
        View customLayout = fragment.getLayoutInflater().inflate(R.layout.layout_dialog_okay_cancel, null);
        builder.setView(customLayout);
        builder.setPositiveButton(fragment.getResources().getString(R.string.action_yes), new NavigateUpClickListener(fragment));
        builder.setNegativeButton(fragment.getResources().getString(R.string.action_no), new DismissClickListener());
        AlertDialog alertDialog = builder.create();
        // show must come before getButton, because an AlertDialog's buttons are not created until
        // it is shown and getButton returns null before then.
        alertDialog.show();
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(fragment.getResources().getColor(R.color.colorButtonBlue));
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(fragment.getResources().getColor(R.color.colorButtonBlue));
    }
}
