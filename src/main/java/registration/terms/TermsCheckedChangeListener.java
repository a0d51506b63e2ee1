/*
 * Reacts to the terms checkbox through the fragment's binding and its setCheckBoxTint method. The
 * two tint colors are looked up by resource id each time the box is unchecked.
 */
package registration.terms;

import android.view.View;
import android.widget.CompoundButton;

import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;

public final class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsAndConditionFragment fragment;

    public TermsCheckedChangeListener(TermsAndConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TermsAndConditionFragment fragment = this.fragment;
        // Checking the box hides the error view. Unchecking only re-tints the
        // checkbox and leaves the error view's visibility unchanged.
        if (isChecked) {
            fragment.getBinding().contentPanel.errorView.setVisibility(View.GONE);
        }
        else {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this branch relies on the listener firing only while the fragment is attached.
            int tintColor = fragment.requireContext().getColor(2131100199);
            int secondColor = fragment.requireContext().getColor(2131100198);
            fragment.setCheckBoxTint(tintColor, secondColor);
        }
    }
}
