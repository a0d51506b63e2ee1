/*
 * Compose restart lambda that redraws the Dots composable when this scope is rerun. It captures
 * seven values for that call: the row and column indices, a count, a DotSizes state, two colours
 * held as long values, and a modifier.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;
import kotlin.Unit;

public final class SectionLambda implements TwoArgFunction {
    public final int rowIndex;
    public final int columnIndex;
    public final int count;
    public final DotSizes state;
    public final long backgroundColor;
    public final long contentColor;
    public final Modifier modifier;

    /**
     * The trailing int is ignored; every other argument is stored unchanged and later passed to
     * Dots in the same order.
     */
    public SectionLambda(
            int rowIndex,
            int columnIndex,
            int count,
            DotSizes state,
            long backgroundColor,
            long contentColor,
            Modifier modifier,
            int unused) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.count = count;
        this.state = state;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is discarded; Dots receives the mask from
        // updateChangedFlags(1) and a fixed 0 as its last argument.
        DotsKt.Dots(
                this.rowIndex,
                this.columnIndex,
                this.count,
                this.state,
                this.backgroundColor,
                this.contentColor,
                this.modifier,
                ((Composer) composer),
                RecomposeScopeImplKt.updateChangedFlags(1),
                0);
        return Unit.INSTANCE;
    }
}
