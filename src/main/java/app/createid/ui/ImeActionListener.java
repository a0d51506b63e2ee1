/*
 * When the keyboard's Next action fires, moves focus from the listened editor to the fragment's
 * confirm input and returns true to mark the event handled.
 */
package app.createid.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final CoreCreateIdFragment fragment;

    public ImeActionListener(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        CoreCreateIdFragment fragment = this.fragment;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.getBinding().confirmInput.requestFocus();
            return true;
        }
        // Any other action returns false, so the editor's default handling still runs.
        return false;
    }
}
