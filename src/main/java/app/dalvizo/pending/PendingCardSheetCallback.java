/*
 * Action callback for the merge pending-card screen. It dismisses the fragment's tracked info
 * sheet when one exists, then pops the navigation back stack.
 */
package app.dalvizo.pending;

import app.sheet.ActionCallback;

import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment;

public final class PendingCardSheetCallback implements ActionCallback {
    public final MergePendingCardFragment fragment;

    public PendingCardSheetCallback(MergePendingCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void perform() {
        MergePendingCardFragment mergePendingCardFragment = this.fragment;
        app.sheet.InfoSheetFragment dialog = mergePendingCardFragment.getTracker();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dismissal comes before popping so the sheet is not left open over the screen. true makes
        // the pop include the fixed destination id itself.
        mergePendingCardFragment.getNavController().popBackStack(2131363705, true);
    }
}
