/*
 * Focus listener that runs the second input field's text through PostalCodeFormatter whenever a
 * view loses focus; gaining focus changes nothing.
 */
package pendingcard;

import android.text.Editable;
import android.view.View;

import app.util2.PostalCodeFormatter;

import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import java.util.Objects;

public final class PendingCardFocusListener implements View.OnFocusChangeListener {
    public final PendingCardFragment fragment;

    public PendingCardFocusListener(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PendingCardFragment pendingCardFragment = this.fragment;
        if (!hasFocus) {
            // Reformat the postal code once the field loses focus
            CttTextInputEditText cttTextInputEditText = pendingCardFragment.binding.secondInputField;
            Editable text = cttTextInputEditText.getText();
            // A null text fails here with NullPointerException before any formatting.
            Objects.requireNonNull(text);
            // The second field is read whichever view lost focus, and setText replaces its whole
            // content, which also notifies any text watchers on that field.
            cttTextInputEditText.setText(PostalCodeFormatter.INSTANCE.formatPostalCode(text.toString()));
            return;
        }
        pendingCardFragment.getClass();
    }
}
