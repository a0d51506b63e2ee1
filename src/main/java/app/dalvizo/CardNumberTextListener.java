/*
 * Reacts to each edit of the card number text. It hides the fragment's toolbar message, enables
 * submit only when the number has all its digits, and closes the keyboard once the formatted text
 * reaches full length.
 */
package app.dalvizo;

import android.text.TextUtils;
import android.view.View;

import app.listener.StringCallback;
import app.util2.KeyboardUtils;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class CardNumberTextListener implements StringCallback {
    public final DalviZoFragment fragment;

    public CardNumberTextListener(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumber(String number) {
        fragment.binding.toolbarBinding.rootView.setVisibility(View.GONE);
        // Empty or null text leaves the button as it was.
        if (!TextUtils.isEmpty(number)) {
            // 12 digits without separators; 18 characters once formatted with " - "
            fragment.binding.submitButton.setEnabled(number.replaceAll(" - ", "").length() == 12);
            // For example "1234 - 5678 - 9012" is 12 digits plus two 3-character separators, which
            // makes 18 characters, so the keyboard closes as the last digit is typed.
            if (number.length() == 18) {
                KeyboardUtils.hideKeyboard(fragment.getView());
            }
        }
    }
}
