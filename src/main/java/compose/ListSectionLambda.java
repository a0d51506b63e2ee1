/*
 * Compose restart lambda that redraws WeeklyOffersList from a captured modifier, item list and
 * item content function whenever this scope is rerun.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import functions.OneArgFunction;
import functions.TwoArgFunction;
import kotlin.Unit;

public final class ListSectionLambda implements TwoArgFunction {
    public final OneArgFunction content;
    public final List items;
    public final Modifier modifier;
    public ListSectionLambda(int arg, Modifier modifier, List items, OneArgFunction content) {
        this.content = content;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Mask comes before composer in this call, unlike the other lambdas here;
        // updateChangedFlags(1) replaces the changed argument, and the int given to the
        // constructor is never kept.
        WeeklyOffersSection.WeeklyOffersList(
                RecomposeScopeImplKt.updateChangedFlags(1),
                ((Composer) composer),
                this.modifier,
                this.items,
                this.content);
        return Unit.INSTANCE;
    }
}
