/*
 * For the IME next action only, hides the keyboard using the fragment's view and consumes the
 * action.
 */
package app.profile;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util2.KeyboardUtils;

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;

public final class DoneActionListener implements TextView.OnEditorActionListener {

    public final CreateProfileFragment fragment;

    public DoneActionListener(CreateProfileFragment createProfileFragment) {
        fragment = createProfileFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            View fragmentView = fragment.getView();
            // getView is null when no view exists; the keyboard is then left alone but the action
            // is still consumed.
            if (null != fragmentView)
                KeyboardUtils.hideKeyboard(fragmentView);
            return true;
        }
        // Any other action id, done included, returns false so the editor's default handling runs.
        return false;
    }
}
