package address;

import android.text.InputFilter;
import android.text.Spanned;

import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment;

import kotlin.text.StringsKt;

public final class ManualAddressInputFilter implements InputFilter {

    public final ManualAddressFragment fragment;

    public ManualAddressInputFilter(ManualAddressFragment manualAddressFragment) {
        this.fragment = manualAddressFragment;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // When z_2.v is true for invalidCharacters and the whole source, "" drops the entire edit;
        // null keeps it unchanged.
        if (charSequence == null || !StringsKt.contains(this.fragment.invalidCharacters, charSequence + "", false)) {
            return null;
        }
        return "";
    }
}
