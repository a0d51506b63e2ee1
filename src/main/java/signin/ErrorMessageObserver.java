/*
 * Observer that passes each non-null String it receives to the fragment's onEmailChanged and drops
 * null updates.
 */
package signin;

import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer {
    public final BaseSignInFragment fragment;

    public ErrorMessageObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        if (str != null) {
            this.fragment.onEmailChanged(str);
        }
    }
}
