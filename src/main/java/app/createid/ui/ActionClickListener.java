/*
 * Forwards every click on the view it is attached to straight to the onNextClicked method of the
 * fragment it was built with.
 */
package app.createid.ui;

import android.view.View;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final CoreCreateIdFragment fragment;

    public ActionClickListener(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onNextClicked();
    }
}
