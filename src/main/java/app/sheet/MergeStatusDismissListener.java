/*
 * Handles the confirm button of a merge-status error dialog: the dialog is dismissed first, then
 * an analytics event chosen by the dialog's source is sent, and for sign-in the host activity is
 * closed. Only the ACCOUNT and MERGE_CARD sources produce an event; every other source, SIGN_IN
 * included, sends none.
 */
package app.sheet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ca.renlerix.retail.analytics.event.dratabex.MergeStatusAccountBlockedOkEvent;
import ca.renlerix.retail.analytics.event.dratabex.MergeStatusMergeBlockedOkEvent;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;

public final class MergeStatusDismissListener implements View.OnClickListener {
    public final MergeStatusErrorDialog dialog;

    public MergeStatusDismissListener(MergeStatusErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        switch (dialog.getSource()) {
            case ACCOUNT:
                dialog.analyticsTracker.dispatch(new MergeStatusAccountBlockedOkEvent());
                break;
            case MERGE_CARD:
                dialog.analyticsTracker.dispatch(new MergeStatusMergeBlockedOkEvent());
                break;
            default:
                break;
        }

        // In the sign-in flow the host activity is closed with a cancelled result
        if (dialog.getSource() == MergeStatusErrorDialog.Source.SIGN_IN) {
            Intent intent = new Intent();
            // The result intent carries no extras, so the caller receives only RESULT_CANCELED.
            dialog.requireActivity().setResult(Activity.RESULT_CANCELED, intent);

            dialog.requireActivity().finish();
        }
    }
}
