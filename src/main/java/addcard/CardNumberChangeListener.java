/*
 * Reacts to each change of the card-number text. It clears the error display and resets the field
 * background, then enables the submit style only when exactly twelve digits remain.
 */
package addcard;

import android.text.TextUtils;
import android.view.View;

import app.listener.StringCallback;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class CardNumberChangeListener implements StringCallback {

    public final AddCardFragment fragment;

    public CardNumberChangeListener(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNumber(final String data) {
        fragment.binding.errorLayout.setVisibility(View.GONE);
        fragment.binding.prefixInputField.setBackgroundResource(2131231550);
        // On empty text the submit button keeps whatever style it already had.
        if (!TextUtils.isEmpty(data)) {
            // Removing the " - " separators leaves only the digits. For example, "1234 - 5678 -
            // 9012" becomes 12 characters and enables the submit style, while 11 or 13 characters
            // disable it.
            String wholeText = data.replaceAll(" - ", "");
            fragment.binding.submitButton.setEnabledStyle(wholeText.length() == 12);
        }
    }
}
