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
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // If z_2.v is true for specialCharacters and the source, returning "" rejects the entire
        // edit; null accepts it.
        if (charSequence == null || !StringsKt.contains(this.presenter.getSpecialCharacters(), charSequence + "", false)) {
            return null;
        }
        return "";
    }
}
