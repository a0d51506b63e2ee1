/*
 * Given a composer, calls OffersSearchBar.FilterButton again with the captured label and click
 * handler.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferHeaderContent implements TwoArgFunction {
    public final String label;
    public final Function1 onClick;
    /**
     * Holds the flags from the original call. Invoke ORs in 1 before updateChangedFlags, so a
     * stored 4 becomes 5 and the low bit is always set.
     */
    public final int changed;

    public OfferHeaderContent(String label, Function1 onClick, int changed) {
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        OffersSearchBar.FilterButton(this.label, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
