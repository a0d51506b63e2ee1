package toolbar.actions;

import X2.r0_2;

import android.view.View;

import ca.renlerix.retail.ecom.presentation.widget.LeftAlignedToolbar;

public final class LeftToolbarSupportListener implements View.OnClickListener {
    public final LeftAlignedToolbar toolbar;

    public LeftToolbarSupportListener(LeftAlignedToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        // Passes only the sign-in support action id, with no bundle.
        r0_2.a(toolbar).d(R.id.ActionSignInSupportFragment);
    }
}
