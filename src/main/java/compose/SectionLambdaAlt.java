/*
 * Compose restart lambda with the same fields and call as SectionLambda. It redraws Dots from
 * captured row and column indices, a count, a DotSizes state, two long colour values and a
 * modifier when this scope is rerun.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;
import kotlin.Unit;

public final class SectionLambdaAlt implements TwoArgFunction {
    public final int rowIndex;
    public final int columnIndex;
    public final int count;
    public final DotSizes state;
    public final long backgroundColor;
    public final long contentColor;
    public final Modifier modifier;

    /**
     * Only the last int is dropped; the other seven values are kept as given and reach Dots in
     * constructor order.
     */
    public SectionLambdaAlt(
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
        // The changed parameter plays no part here: the mask is always updateChangedFlags(1),
        // followed by a constant 0.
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
