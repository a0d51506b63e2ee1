/*
 * Restart lambda for a search box: the constructor captures text, enabled flag, label, two icon
 * functions, click callback, modifier and the caller's changed mask. Invoke forwards them in that
 * order to SearchBarKt2.searchBox, with the composer from the first argument.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import functions.OneArgFunction;
import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes SearchBarKt2.searchBox with the captured arguments
public final class CheckedTextFieldComposable implements TwoArgFunction {
    public final String text;
    public final boolean enabled;
    public final String label;
    public final OneArgFunction leadingIcon;
    public final OneArgFunction trailingIcon;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The changed mask from the first call, reused on every replay.
     */
    public final int flags;

    public CheckedTextFieldComposable(String text, boolean enabled, String label, OneArgFunction leadingIcon, OneArgFunction trailingIcon, Function0 onClick, Modifier modifier, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        // OR-ing in 1 keeps the caller's bits and sets bit 0 before updateChangedFlags; for
        // example, flags 6 becomes 7 and flags 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SearchBarKt2.searchBox(this.text, this.enabled, this.label, this.leadingIcon, this.trailingIcon, this.onClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
