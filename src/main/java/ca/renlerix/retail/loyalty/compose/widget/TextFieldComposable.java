/*
 * Restart lambda for a search bar: the constructor captures text, a mutable text state, a
 * read-only state, a label, two Function1 icon slots, a done callback and the caller's mask. Each
 * invoke forwards them to SearchBar with the composer from the first argument.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;
import kotlin.Unit;

/**
 * Recomposes SearchBarKt.SearchBar with the captured arguments.
 */
public final class TextFieldComposable implements TwoArgFunction {
    public final String text;
    public final MutableState textState;
    public final State state;
    public final String label;
    public final kotlin.jvm.functions.Function1 leadingIcon;
    public final Function0 onDone;
    public final kotlin.jvm.functions.Function1 trailingIcon;
    /**
     * The caller's changed mask, reused on every replay.
     */
    public final int flags;

    public TextFieldComposable(String text, MutableState textState, State state, String label, kotlin.jvm.functions.Function1 leadingIcon, Function0 onDone, kotlin.jvm.functions.Function1 trailingIcon, int flags) {
        this.text = text;
        this.textState = textState;
        this.state = state;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onDone = onDone;
        this.trailingIcon = trailingIcon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        // OR-ing in 1 keeps the caller's bits and sets bit 0, so flags 0 becomes 1 and flags 5
        // stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Order matters: trailingIcon follows onDone, with the composer and mask last.
        SearchBarKt.SearchBar(this.text, this.textState, this.state, this.label, this.leadingIcon, this.onDone, this.trailingIcon, composer, changed);
        return Unit.INSTANCE;
    }
}
