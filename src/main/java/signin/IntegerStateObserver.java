/*
 * Observer that shows the fragment's error dialog when the observed Integer equals 1. Null and
 * every other value are ignored.
 */
package signin;

import androidx.lifecycle.Observer;

public final class IntegerStateObserver implements Observer {
    public final BaseSignInFragment fragment;

    public IntegerStateObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        this.fragment.getClass();
        if (num != null && num.intValue() == 1) {
            this.fragment.showErrorDialog();
        }
    }
}
