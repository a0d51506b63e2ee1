/*
 * Compose restart lambda that redraws WeeklyOffersStateView.StateContent with the captured state,
 * content function and modifier when this scope is rerun.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;
import kotlin.Unit;

public final class ScreenLambda implements TwoArgFunction {
    public final WeeklyOffersState state;
    public final Function1 content;
    public final Modifier modifier;
    public ScreenLambda(WeeklyOffersState state, Function1 content, Modifier modifier, int arg) {
        this.state = state;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The mask comes from updateChangedFlags(385), not 1 as in the other lambdas here. The
        // incoming changed value and the constructor's int are both unused.
        WeeklyOffersStateView.INSTANCE.StateContent(
                this.state,
                this.content,
                this.modifier,
                ((Composer) composer),
                RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
