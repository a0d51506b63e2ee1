/*
 * When a true value arrives, refreshes the list and shows a login prompt. Its confirm button
 * starts authorization through LoginDialogCallback. The dialog handle replaces any earlier one in
 * the fragment's loadingController.
 */
package ui.triangleaction;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;

import ca.renlerix.retail.triangle_action.TriangleActionFragment;

public final class PromptDialogObserver implements Observer {

    public final TriangleActionFragment fragment;

    public PromptDialogObserver(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        if ((Boolean) o) {
            TriangleActionFragment triangleActionFragment = this.fragment;
            triangleActionFragment.refreshList();
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            // Unlike the error dialog, this one sets no subheading or clickable link, so those
            // builder fields keep their defaults.
            ctcDialogBuilder.layoutId = 2131558654;
            ctcDialogBuilder.dialogHeading = triangleActionFragment.getString(2132019586);
            ctcDialogBuilder.imageUrl = 2131231456;
            ctcDialogBuilder.buttonText = triangleActionFragment.getString(2132018860);
            ctcDialogBuilder.dialogDescription = triangleActionFragment.getString(2132019589);
            ctcDialogBuilder.listener = new LoginDialogCallback(triangleActionFragment);
            triangleActionFragment.loadingController = ctcDialogBuilder.show(triangleActionFragment.requireActivity());
        }
    }
}
