/*
 * Reformats the amount field as currency after each edit, treating the typed digits as cents, then
 * posts the parsed value to the view model's requestData. It detaches itself while rewriting the
 * text so that setText does not run afterTextChanged again.
 */
package brilanix.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.util.Locale;

@Instrumented
public final class CurrencyTextWatcher implements TextWatcher {

    public final CttTextInputEditText editText;
    public final BrilaNixViewModel presenter;

    public CurrencyTextWatcher(BrilaNixViewModel presenter, CttTextInputEditText editText) {
        this.presenter = presenter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String originalString = editable.toString();
        // Empty text returns without posting, so requestData keeps its last value.
        if (TextUtils.isEmpty(originalString)) {
            return;
        }
        // Remove the listener
        editText.removeTextChangedListener(this);

        // Remove currency symbol, separators and whitespace
        String cleanString = originalString.replaceAll("[" + presenter.currencyFormat.getCurrency().getSymbol() + ",.\\s]", "");
        // If only symbols, separators or spaces were typed, the value becomes 0.
        if (TextUtils.isEmpty(cleanString.trim())) {
            cleanString = "0";
        }

        // Example: "$12.34" strips to "1234", becomes 1234.00 at scale 2, and dividing by 100
        // gives 12.34; typing a 5 after it gives "12345", which becomes 123.45.
        BigDecimal formatted = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR);

        formatted = formatted.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

        // Format the number
        String formattedString = presenter.currencyFormat.format(formatted);

        editText.setText(formattedString);
        if (java.util.Locale.getDefault()
                .getLanguage()
                .equalsIgnoreCase(Locale.FRENCH.getLanguage()) && formattedString
                .length() > 0) {
            // With a French default language, the cursor goes two characters before the end
            // instead of at the end.
            editText.setSelection(formattedString.length() - 2);
        } else {
            // Set the cursor to the last character
            editText.setSelection(formattedString.length());
        }
        // Set the listener
        editText.addTextChangedListener(this);
        BrilaNixViewModel model = presenter;
        MutableLiveData callback = model.requestData;
        final double amount;

        if (!TextUtils.isEmpty(formattedString)) {
            try {
                // A parse failure posts 0.0 instead, so observers still receive a value; postValue
                // delivers it later on the main thread.
                amount = model.parseAmount(formattedString);

                callback.postValue(amount);
            } catch (Exception e) {
                e.printStackTrace();
                callback.postValue(0.0);
            }
        }
    }
}
