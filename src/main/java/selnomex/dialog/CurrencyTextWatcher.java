/*
 * Reformats the amount field as currency on every edit, reading the typed digits as cents, and
 * tells the view model whether the amount is zero and whether it is in range. It removes itself
 * before rewriting the text and adds itself back afterwards, so its own setText does not start
 * another pass.
 */
package selnomex.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ca.renlerix.retail.common.widget.CttTextInputEditText;

import java.math.BigDecimal;
import java.util.Locale;

public final class CurrencyTextWatcher implements TextWatcher {

    @NonNull
    public final SelnoMexViewModel viewModel;

    @NonNull
    public final CttTextInputEditText amountField;

    public CurrencyTextWatcher(@NonNull SelnoMexViewModel viewModel, @NonNull CttTextInputEditText amountField) {
        this.viewModel = viewModel;
        this.amountField = amountField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String originalString = s.toString();
        if (!TextUtils.isEmpty(originalString)) {
            amountField.removeTextChangedListener(this);
            // Keep only the digits and read them as an amount in cents
            String cleanString = originalString.replaceAll("[" + viewModel.currencyFormat.getCurrency().getSymbol() + ",.\\s]", "");
            // If only the symbol or separators were typed, the amount is treated as zero.
            if (TextUtils.isEmpty(cleanString.trim())) {
                cleanString = "0";
            }
            // 12345 at scale 2 divided by 100 with floor rounding keeps scale 2, giving 123.45.
            BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR)
                    .divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
            String formatted = viewModel.currencyFormat.format(parsed);
            amountField.setText(formatted);
            // In French formats the symbol trails the number, so the cursor goes before the last
            // two characters instead of at the end.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.FRENCH.getLanguage())
                    && formatted.length() > 0) {
                amountField.setSelection(formatted.length() - 2);
            }
            else {
                amountField.setSelection(formatted.length());
            }
            amountField.addTextChangedListener(this);
            final MutableLiveData<Boolean> amountValidLiveData = viewModel.amountValid;
            final MutableLiveData<Boolean> amountZeroLiveData = viewModel.amountZero;
            if (!TextUtils.isEmpty(formatted)) {
                try {
                    double amount = viewModel.parseAmount(formatted);
                    // 0 counts as zero and not valid; 25000 itself is still valid, 25000.01 is
                    // not.
                    amountZeroLiveData.postValue(amount <= 0);
                    amountValidLiveData.postValue(amount > 0 && amount <= 25000);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    amountValidLiveData.postValue(true);
                    amountZeroLiveData.postValue(true);
                }
            }
        }
    }

}
