/*
 * Stores each emitted list as the fragment's triangleActions, which ActionListObserver later sorts
 * in place and passes to the adapter as pending actions.
 */
package ui.triangleaction;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.triangle_action.TriangleActionFragment;

import java.util.List;

public final class PendingListObserver implements Observer {

    public final TriangleActionFragment fragment;

    public PendingListObserver(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        this.fragment.triangleActions = (List) o;
    }
}
