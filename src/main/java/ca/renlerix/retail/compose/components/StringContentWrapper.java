/*
 * Captures a label and its change flags. When invoked with a Composer, it calls
 * WelcomeBanner.showWelcome with that same label, so the welcome text can be composed again
 * without the original caller.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class StringContentWrapper implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final int changedFlags;

    public StringContentWrapper(String label, int changedFlags) {
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is set on the stored flags, not on the changed argument, which is only unboxed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WelcomeBanner.showWelcome(this.label, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
