/*
 * Observes a boolean value and shows the fragment's error dialog whenever true is emitted; false
 * does nothing.
 */
package app.dalvizo;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class DateValidityObserver implements Observer<Boolean> {

    public final DalviZoFragment fragment;

    public DateValidityObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isValid) {
        if (isValid) {
            fragment.showErrorDialog();
        }
    }
}
