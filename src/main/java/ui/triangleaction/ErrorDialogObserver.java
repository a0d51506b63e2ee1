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
        if ((Boolean) o) {
            TriangleActionFragment triangleActionFragment = this.fragment;
            triangleActionFragment.refreshList();
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutRes = 2131558654;
            ctcDialogBuilder.headingText = triangleActionFragment.getString(2132018992);
            ctcDialogBuilder.clickableId = 2131363070;
            ctcDialogBuilder.subHeadingText = triangleActionFragment.getString(2132019875);
            ctcDialogBuilder.clickableText = triangleActionFragment.getString(2132019825);
            ctcDialogBuilder.imageRes = 2131231456;
            ctcDialogBuilder.buttonText = triangleActionFragment.getString(2132018860);
            ctcDialogBuilder.descriptionText = triangleActionFragment.getString(2132018987);
            ctcDialogBuilder.actionListener = new DismissDialogCallback(triangleActionFragment);
            triangleActionFragment.loadingController = ctcDialogBuilder.show(triangleActionFragment.requireActivity());
        }
    }
}
