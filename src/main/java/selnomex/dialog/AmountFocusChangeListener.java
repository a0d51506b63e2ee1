/*
 * Reacts to the amount input gaining focus: the cursor is made visible and
 * fragment.selectOption(-1) clears the preset amount choice, so a typed amount replaces any
 * preset. Losing focus changes nothing.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class AmountFocusChangeListener implements View.OnFocusChangeListener {

    @NonNull
    public final SelnoMexFragment fragment;

    public AmountFocusChangeListener(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.binding.formCard.inputField.setCursorVisible(true);
            fragment.selectOption(-1);
        }
    }

}
