/*
 * On click, finds the navigation controller that owns the given toolbar and navigates by the fixed
 * ActionReapplyStoreCardFragment action id. The toolbar's bundle is read at click time and passed
 * as the destination arguments.
 */
package toolbar.actions;

import androidx.navigation.Navigation;

import ca.renlerix.app.R;

import android.view.View;

import ca.renlerix.retail.ecom.presentation.widget.LeftAlignedToolbar;

public final class LeftToolbarNavListener implements View.OnClickListener {

    public final LeftAlignedToolbar toolbar;

    public LeftToolbarNavListener(LeftAlignedToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(toolbar).navigate(R.id.ActionReapplyStoreCardFragment, toolbar.getBundle());
    }
}
