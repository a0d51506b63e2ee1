/*
 * Handles a click by reading the fragment's remember check box and, only when that box is checked
 * at the time of the click, hiding the password error view; an unchecked box changes nothing.
 */
package app.createid.ui;

import android.view.View;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class ConsentCheckClickListener implements View.OnClickListener {
    public final CoreCreateIdFragment fragment;

    public ConsentCheckClickListener(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final void onClick(View view) {
        final CoreCreateIdFragment coreCreateIdFragment = this.fragment;
        if (coreCreateIdFragment.getBinding().rememberCheckBox.isChecked()) {
            coreCreateIdFragment.getBinding().passwordError.setVisibility(View.GONE);
        }
    }
}
