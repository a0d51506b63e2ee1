/*
 * Shows the loading view when true is posted and removes it from the layout with GONE when false;
 * a null value throws on unboxing.
 */
package brilanix.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.BrilaNixFragment;

public final class LoadingVisibilityObserver implements Observer {
    public final BrilaNixFragment fragment;

    public LoadingVisibilityObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean state = (Boolean) obj;
        fragment.binding.loadingView.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
