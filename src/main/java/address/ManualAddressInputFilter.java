/*
 * Input filter that strips any characters listed in the fragment's invalidCharacters from each
 * edit and keeps the rest of the typed or pasted text.
 */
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
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Characters of the source range found in invalidCharacters are removed from the edit;
        // null keeps it unchanged.
        if (charSequence == null) {
            return null;
        }
        // Stays null until the first invalid character, so an edit with none allocates nothing and
        // returns null, which keeps the source as typed.
        StringBuilder filtered = null;
        for (int k = start; k < end; k++) {
            char c = charSequence.charAt(k);
            if (StringsKt.contains(this.fragment.invalidCharacters, String.valueOf(c), false)) {
                if (filtered == null) {
                    // Seeds the builder with the valid prefix before position k. For source "ab#c"
                    // with # invalid, it copies "ab", skips #, then appends c, giving "abc".
                    filtered = new StringBuilder(charSequence.subSequence(start, k));
                }
            } else if (filtered != null) {
                filtered.append(c);
            }
        }
        return filtered;
    }
}
