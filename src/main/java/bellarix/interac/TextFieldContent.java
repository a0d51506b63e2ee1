package bellarix.interac;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Renders a label row from text, hint and the enabled flag. The constructor takes (changed, text,
 * enabled, hint), which is not the field order.
 */
public final class TextFieldContent implements TwoArgFunction {
    public final String text;
    public final String hint;
    public final boolean enabled;
    public final int changed;

    public TextFieldContent(int changed, String text, boolean enabled, String hint) {
        this.text = text;
        this.hint = hint;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        ((Integer) p2).intValue();
        // For example, changed = 8 yields W0_2.a(9).
        int updateChangedFlags = W0_2.a(this.changed | 1);
        ReviewPaymentComposables.LabelRow(this.text, hint, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
