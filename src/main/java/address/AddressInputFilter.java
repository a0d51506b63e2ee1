package address;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class AddressInputFilter implements InputFilter {
    public final AddressViewModel presenter;

    public AddressInputFilter(AddressViewModel addressViewModel) {
        this.presenter = addressViewModel;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // If any character of the source is in specialCharacters, returning "" rejects the entire
        // edit; null accepts it.
        if (charSequence == null) {
            return null;
        }
        for (int j = start; j < end; j++) {
            if (StringsKt.contains(this.presenter.getSpecialCharacters(), charSequence.charAt(j), false)) {
                return "";
            }
        }
        return null;
    }
}
