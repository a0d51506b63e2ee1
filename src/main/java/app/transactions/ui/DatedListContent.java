/*
 * Captures a date, modifier, transaction list, click callback and row content, and on invoke
 * replays TransactionCard with them, so one card can be recomposed in isolation. Bit 0 is set on
 * the stored changed flags before the call, and the default mask is forwarded as captured.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.TwoArgFunction;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

public final class DatedListContent implements TwoArgFunction {
    public final Date $date;
    public final Modifier $modifier;
    public final List $transactions;
    public final Function1 $transactionsClick;
    public final Function2 $rowContent;
    public final int $$changed;
    public final int $$default;

    /**
     * The date comes before the modifier, matching TransactionCard's own parameter order.
     */
    public DatedListContent(Date date, Modifier modifier, List list, Function1 oneArgFunction, Function2 twoArgFunction, int changed, int defaultFlags) {
        this.$date = date;
        this.$modifier = modifier;
        this.$transactions = list;
        this.$transactionsClick = oneArgFunction;
        this.$rowContent = twoArgFunction;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TransactionListKt.TransactionCard(this.$date, this.$modifier, this.$transactions, this.$transactionsClick, this.$rowContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
