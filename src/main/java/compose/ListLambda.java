/*
 * Compose restart lambda that redraws WeeklyOffersList with the captured modifier, item list and
 * per-item content function when this scope is rerun.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import functions.OneArgFunction;
import functions.TwoArgFunction;
import kotlin.Unit;

public final class ListLambda implements TwoArgFunction {
    public final OneArgFunction content;
    public final List items;
    public final Modifier modifier;
    public ListLambda(int arg, Modifier modifier, List items, OneArgFunction content) {
        this.content = content;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // WeeklyOffersList takes the changed mask first and the composer second, the reverse of
        // the other calls in this package. The incoming changed value is discarded in favour of
        // updateChangedFlags(1).
        WeeklyOffersSection.WeeklyOffersList(
                RecomposeScopeImplKt.updateChangedFlags(1),
                ((Composer) composer),
                this.modifier,
                this.items,
                this.content);
        return Unit.INSTANCE;
    }
}
