package app.profile;

import android.view.View;

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;

/**
 * Forwards every click to submitForm. The clicked view is ignored.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final CreateProfileFragment fragment;

    public FragmentClickListener(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submitForm();
    }
}
