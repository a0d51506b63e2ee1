/*
 * Forwards each Boolean emitted by an observed LiveData to the activity's updateBottomNav. The
 * value must be a non-null Boolean, or the cast or unboxing fails.
 */
package ca.renlerix.app;

import java.util.List;

import androidx.lifecycle.Observer;

public final class MainActivityVisibilityObserver implements Observer {
    public final TriangleMainActivity activity;

    public MainActivityVisibilityObserver(TriangleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        List<Integer> list = TriangleMainActivity.navItemIds;
        this.activity.updateBottomNav(booleanValue);
    }
}
