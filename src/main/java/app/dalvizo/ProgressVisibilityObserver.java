/*
 * Shows the fragment's loader when the observed value is true and hides it when false. It uses
 * GONE rather than INVISIBLE, so the hidden loader takes no layout space.
 */
package app.dalvizo;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class ProgressVisibilityObserver implements Observer<Boolean> {

    public final DalviZoFragment fragment;

    public ProgressVisibilityObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean show) {
        fragment.binding.loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
