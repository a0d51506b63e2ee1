/*
 * Replays TransactionGroups with a captured modifier, grouped transaction map, content builder and
 * click handler when invoked with a composer, so the groups can recompose on their own.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.TwoArgFunction;

import java.util.Map;

import kotlin.Unit;

public final class MapContent implements TwoArgFunction {
    public final Modifier $modifier;
    public final Map $transactionGroups;
    public final Function1 $content;
    public final Function2 $onClick;

    public MapContent(Modifier modifier, Map map, Function1 oneArgFunction, Function2 twoArgFunction, int changed) {
        this.$modifier = modifier;
        this.$transactionGroups = map;
        this.$content = oneArgFunction;
        this.$onClick = twoArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed here are a fixed constant, not anything captured at construction, so
        // every replay sends TransactionGroups the same flags.
        TransactionListKt.TransactionGroups(this.$modifier, this.$transactionGroups, this.$content, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
