/*
 * Renders WeeklyOfferFooter again from the enabled flag and modifier held at construction whenever
 * Compose calls invoke with a Composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnabledModifierLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;

    public EnabledModifierLambda(boolean enabled, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A constant input of 1 goes through updateChangedFlags, so the input is the same on each
        // invocation and the constructor's last argument plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WeeklyOffersKt.WeeklyOfferFooter(this.enabled, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
