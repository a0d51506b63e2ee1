/*
 * Compose lambda that shows an inline error from an enabled flag and a text, always passing the
 * same fixed flags.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class TextStatusComposable implements TwoArgFunction {
    public final boolean enabled;
    public final String text;

    /**
     * The constructor takes the text before the flag, and its leading int is discarded.
     */
    public TextStatusComposable(int unused, String text, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Flags are recomputed from the constant 7, never from paramInt.
        int i = RecomposeScopeImplKt.updateChangedFlags(7);
        InteracAmountScreenKt.showInlineError(enabled, text, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
