/*
 * Reports whether a custom text field holds no text; a field whose getText returns null throws
 * NullPointerException rather than counting as empty.
 */
package edit_email_address.helpers;

import android.text.Editable;
import android.text.TextUtils;

import ca.renlerix.retail.common.widget.CttTextInputEditText;

import java.util.Objects;

public final class TextInputUtil {

    public static boolean isEmpty(CttTextInputEditText cttTextInputEditText) {
        Editable text = cttTextInputEditText.getText();
        Objects.requireNonNull(text);
        return TextUtils.isEmpty(String.valueOf(text));
    }
}
