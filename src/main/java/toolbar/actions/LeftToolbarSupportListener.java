/*
 * On click, finds the navigation controller that owns the given toolbar and navigates by the fixed
 * ActionSignInSupportFragment action id. The toolbar must sit inside a navigation host for the
 * lookup to succeed.
 */
package toolbar.actions;

import androidx.navigation.Navigation;

import ca.renlerix.app.R;

import android.view.View;

import ca.renlerix.retail.ecom.presentation.widget.LeftAlignedToolbar;

public final class LeftToolbarSupportListener implements View.OnClickListener {
    public final LeftAlignedToolbar toolbar;

    public LeftToolbarSupportListener(LeftAlignedToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(toolbar).navigate(R.id.ActionSignInSupportFragment);
    }
}
