/*
 * A holder of two strings; each time Compose invokes it with a Composer, it forwards them to
 * InteracScreen.PastDueText.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Renders InteracScreen.PastDueText from the title and subtitle. The flag passed is always
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class SectionContent implements TwoArgFunction {
    public final String title;
    public final String subtitle;

    /**
     * The int parameter is not stored, so it has no effect on later calls.
     */
    public SectionContent(String title, String subtitle, int flags) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The incoming flags are unboxed but ignored, and no skip check is made.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        InteracScreen.PastDueText(this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
