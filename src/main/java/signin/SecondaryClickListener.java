/*
 * Click listener that calls the fragment's onSignInCancelled on every click, whichever view was
 * clicked.
 */
package signin;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final BaseSignInFragment fragment;

    public SecondaryClickListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSignInCancelled();
    }
}
