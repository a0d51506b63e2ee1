/*
 * Replays TransactionItems with a captured modifier, item list and click callback when invoked
 * with a composer, so the item list can recompose by itself.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import java.util.List;

import kotlin.Unit;

public final class ListContent implements TwoArgFunction {
    public final Modifier $modifier;
    public final List $items;
    public final Function1 $onItemClick;
    public final int $$changed;

    /**
     * The changed flags come first here although they are stored last. On invoke, bit 0 is set on
     * them before TransactionItems receives them.
     */
    public ListContent(int changed, Modifier modifier, List list, Function1 oneArgFunction) {
        this.$modifier = modifier;
        this.$items = list;
        this.$onItemClick = oneArgFunction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TransactionListKt.TransactionItems(this.$modifier, this.$items, this.$onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
