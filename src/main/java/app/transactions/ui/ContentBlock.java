package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class ContentBlock implements TwoArgFunction {
    public final Modifier $modifier;
    public final q0.g_2 $leading;
    public final q0.g_2 $trailing;
    public final float $weight;
    public final androidx.compose.ui.e_2.c_2 $alignment;
    public final androidx.compose.foundation.layout.k_2.e_2 $arrangement;
    public final int $$changed;
    public final int $$default;

    /**
     * The fields follow WeightedRow's parameter order. Invoke adds only the Composer and forces
     * bit 0 of changed, so 2 becomes 3.
     */
    public ContentBlock(Modifier modifier, q0.g_2 leading, q0.g_2 trailing, float f, androidx.compose.ui.e_2.c_2 c_2Var, androidx.compose.foundation.layout.k_2.e_2 e_2Var, int i, int i2) {
        this.$modifier = modifier;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$weight = f;
        this.$alignment = c_2Var;
        this.$arrangement = e_2Var;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The default bits pass through unchanged, unlike changed.
        WeightedRowLayout.WeightedRow(this.$modifier, this.$leading, this.$trailing, this.$weight, this.$alignment, this.$arrangement, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
