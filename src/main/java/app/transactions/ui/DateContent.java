/*
 * Replays a TransactionDateHeader call for the captured modifier and date when invoked with a
 * composer, so that header can recompose alone.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import java.util.Date;

import kotlin.Unit;

public final class DateContent implements TwoArgFunction {
    public final Modifier $modifier;
    public final Date $date;
    public final int $$changed;

    public DateContent(Modifier modifier, Date date, int changed) {
        this.$modifier = modifier;
        this.$date = date;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A default mask of 0 means neither argument falls back to a default. Bit 0 is set on the
        // stored changed flags to force a re-run.
        TransactionListKt.TransactionDateHeader(this.$modifier, this.$date, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
