/*
 * Replays WeeklyOfferFooter with a captured enabled flag and modifier each time Compose invokes it
 * with a Composer. On every call the flags handed on come from updateChangedFlags(1), independent
 * of the constructor's last argument.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnabledModifierCopyLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;

    public EnabledModifierCopyLambda(boolean enabled, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, and it is unboxed and discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WeeklyOffersKt.WeeklyOfferFooter(this.enabled, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
