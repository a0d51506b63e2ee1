/*
 * When the amount field gains focus, shows its cursor again and sets drawable state -1, undoing
 * what AmountConfirmListener set; losing focus does nothing.
 */
package brilanix.listeners;

import android.view.View;

import ca.renlerix.bank.brilanix.BrilaNixFragment;

public final class AmountFocusListener implements View.OnFocusChangeListener {
    public final BrilaNixFragment fragment;

    public AmountFocusListener(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BrilaNixFragment fragment = this.fragment;
        if (hasFocus) {
            fragment.binding.durationRadioButton.inputEditText.setCursorVisible(true);
            fragment.setDrawableForState(-1);
            return;
        }
    }
}
