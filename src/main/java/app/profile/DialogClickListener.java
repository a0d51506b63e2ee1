/*
 * Click handler that, whatever view was clicked, shows the fragment's confirmation bottom sheet on
 * the fragment's parent FragmentManager with an empty tag.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import bottomsheet.dialog.ConfirmBottomSheet;

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final CreateProfileFragment fragment;

    public DialogClickListener(CreateProfileFragment createProfileFragment) {
        this.fragment = createProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateProfileFragment fragment2 = this.fragment;
        // getParentFragmentManager throws IllegalStateException if the fragment is not attached,
        // so this only works while it is.
        FragmentManager parentFragmentManager = fragment2.getParentFragmentManager();
        fragment2.confirmBottomSheetLazy.getValue().show(parentFragmentManager, "");
    }
}
