/*
 * Handles the success sheet's button. It dismisses the sheet stored in fragment.tracker, then pops
 * the back stack up to and including the given destination, which leaves the merge flow.
 */
package app.dalvizo;

import app.sheet.ActionCallback;

import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class MergeSuccessSheetListener implements ActionCallback {

    public final DalviZoFragment fragment;

    public MergeSuccessSheetListener(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        fragment.tracker.dismiss();
        fragment.getNavController().popBackStack(2131363705, true);
    }

}
