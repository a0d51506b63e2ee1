/*
 * Holds the retry action and the caller's changed flags, and on invoke calls
 * InteracScreenKt.footer with them and the given Composer. The $changed field is declared below
 * the constructor but is set inside it.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

public final class ReturnButtonComposable implements kotlin.jvm.functions.Function2 {
    public final Function0 $onRetry;

    public ReturnButtonComposable(int changed, Function0 onRetry) {
        this.$onRetry = onRetry;
        this.$changed = changed;
    }

    public final int $changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Integer) obj2;
        number.intValue();
        // Sets the lowest bit on the stored flags before updateChangedFlags; for example $changed
        // 4 becomes 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        InteracScreenKt.footer(this.$onRetry, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
