/*
 * Shows the subtitle below the card-number field when the field gains focus; losing focus never
 * hides it again.
 */
package addcard;

import android.view.View;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class CardNumberFocusListener implements View.OnFocusChangeListener {

    public final AddCardFragment fragment;

    public CardNumberFocusListener(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            fragment.binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }
}
