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
        // Characters of the source range found in invalidCharacters are removed from the edit;
        // null keeps it unchanged.
        if (charSequence == null) {
            return null;
        }
        StringBuilder filtered = null;
        for (int k = i; k < i2; k++) {
            char c = charSequence.charAt(k);
            if (StringsKt.contains(this.fragment.invalidCharacters, String.valueOf(c), false)) {
                if (filtered == null) {
                    filtered = new StringBuilder(charSequence.subSequence(i, k));
                }
            } else if (filtered != null) {
                filtered.append(c);
            }
        }
        return filtered;
    }
}
