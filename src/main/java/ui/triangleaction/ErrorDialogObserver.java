/*
 * When a true value arrives, refreshes the list and shows an error dialog whose buttons only close
 * it. The dialog handle returned by show() is stored in the fragment's loadingController, where
 * DismissDialogCallback reads it to close the dialog.
 */
package ui.triangleaction;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;

import ca.renlerix.retail.triangle_action.TriangleActionFragment;

public final class ErrorDialogObserver implements Observer {

    public final TriangleActionFragment fragment;

    public ErrorDialogObserver(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // A false value does nothing; a null value throws NullPointerException while unboxing.
        if ((Boolean) o) {
            TriangleActionFragment triangleActionFragment = this.fragment;
            triangleActionFragment.refreshList();
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = 2131558654;
            ctcDialogBuilder.dialogHeading = triangleActionFragment.getString(2132018992);
            ctcDialogBuilder.dialogClickableId = 2131363070;
            ctcDialogBuilder.dialogSubHeading = triangleActionFragment.getString(2132019875);
            ctcDialogBuilder.dialogClickableText = triangleActionFragment.getString(2132019825);
            ctcDialogBuilder.imageUrl = 2131231456;
            ctcDialogBuilder.buttonText = triangleActionFragment.getString(2132018860);
            ctcDialogBuilder.dialogDescription = triangleActionFragment.getString(2132018987);
            ctcDialogBuilder.listener = new DismissDialogCallback(triangleActionFragment);
            // Overwrites any earlier handle, so the callback can only close the most recent
            // dialog.
            triangleActionFragment.loadingController = ctcDialogBuilder.show(triangleActionFragment.requireActivity());
        }
    }
}
