/*
 * Takes a Boolean loading flag and updates the dashboard home fragment: popups are enabled only
 * while not loading, a coach mark dialog job starts when loading begins, and the active dialog is
 * dismissed when it ends.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import functions.OneArgFunction;

import kotlin.Unit;

public final class HomeLoadingCallback implements OneArgFunction {

    // instance variables
    public final TriangleDashBoardHomeFragment fragment;

    // constructor
    public HomeLoadingCallback(TriangleDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {

        // store callback result
        Boolean issLoading = (Boolean) obj;

        // check if loading and update fragment accordingly
        boolean notLoading = !issLoading;
        TriangleDashBoardHomeFragment fragment = this.fragment;
        fragment.showPopupEnabled = notLoading;
        // A null argument would already have thrown a NullPointerException when it was unboxed for
        // the negation above.
        if (issLoading) {
            new CoachMarkOnResumeObserver.CoachMarkDialogJob(fragment).start();
        } else {
            fragment.dismissActiveDialog();
        }

        // Returns Kotlin's Unit because invoke must return an Object and has no result of its own.
        return Unit.INSTANCE;
    }

}
