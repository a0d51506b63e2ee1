/*
 * Click listener that passes every click on its view to the fragment's submitSignIn, whichever
 * view was clicked.
 */
package signin;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseSignInFragment fragment;

    public ActionClickListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submitSignIn();
    }
}
