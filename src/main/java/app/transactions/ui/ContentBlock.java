/*
 * Holds every argument of a WeightedRow call and replays that call when invoked with a composer.
 * This lets the row recompose on its own with the same leading and trailing content, weight,
 * alignment and arrangement.
 */
package app.transactions.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements TwoArgFunction {
    public final Modifier $modifier;
    public final ComposableLambda $leading;
    public final ComposableLambda $trailing;
    public final float $weight;
    public final Alignment.Vertical $alignment;
    public final Arrangement.Horizontal $arrangement;
    /**
     * These are the changed flags from the original call. Invoke sets bit 0 before passing them
     * on, and in Compose's flag encoding that bit makes WeightedRow run its body instead of
     * skipping.
     */
    public final int $$changed;
    /**
     * Forwarded unchanged, so arguments that took their defaults the first time take them again.
     */
    public final int $$default;

    public ContentBlock(Modifier modifier, ComposableLambda leading, ComposableLambda trailing, float weight, Alignment.Vertical alignment, Arrangement.Horizontal arrangement, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$weight = weight;
        this.$alignment = alignment;
        this.$arrangement = arrangement;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        WeightedRowLayoutKt.WeightedRow(this.$modifier, (Function2) this.$leading, (Function2) this.$trailing, this.$weight, this.$alignment, this.$arrangement, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
