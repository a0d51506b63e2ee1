/*
 * Rebuilds the action list screen each time a list is emitted. It replaces the fragment's adapter
 * and sets its banner and tab index. It sorts both the fragment's stored pending list and the
 * emitted list by end date and hands both to the adapter. Last, it swaps the loading header for
 * the list.
 */
package ui.triangleaction;

import android.view.View;

import app.offers.ui.TriangleActionAdapter;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.triangle_action.TriangleActionFragment;

import java.util.Collections;
import java.util.List;

public final class ActionListObserver implements Observer {

    public final TriangleActionFragment fragment;

    public ActionListObserver(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        List triangleActions = (List) o;
        TriangleActionFragment triangleActionFragment = this.fragment;
        // A fresh adapter on every emission drops earlier settings, so each one is set again
        // below.
        triangleActionFragment.adapter = new TriangleActionAdapter(triangleActionFragment);
        triangleActionFragment.setupRecyclerView();
        // The banner shows only when the triangle_banner preference is absent or false; a stored
        // true hides it.
        if (triangleActionFragment.getViewModel().config.preferences.getBoolean("triangle_banner", false)) {
            triangleActionFragment.adapter.showBanner = false;
        } else {
            triangleActionFragment.adapter.showBanner = true;
        }
        triangleActionFragment.adapter.tabIndex = triangleActionFragment.tabIndex;
        // Sorts in place, so the fragment's own triangleActions list is reordered; it must be
        // non-null and modifiable, or the sort throws.
        Collections.sort(triangleActionFragment.triangleActions, new TriangleActionDateComparator());
        triangleActionFragment.adapter.pendingActions = triangleActionFragment.triangleActions;
        // Also sorts in place, so the emitted object itself is reordered.
        Collections.sort(triangleActions, new TriangleActionDateComparator());
        TriangleActionAdapter adapter = triangleActionFragment.adapter;
        adapter.actions = triangleActions;
        adapter.notifyDataSetChanged();
        // Hide the loader and reveal the list content.
        triangleActionFragment.binding.header.root.setVisibility(View.GONE);
        triangleActionFragment.binding.recyclerView.setVisibility(View.VISIBLE);
    }
}
