/*
 * Replays WeeklyOffersHeaderKt.WeeklyOffersHeader with a captured modifier when Compose invokes it
 * with a Composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierIntLambda implements Function2 {
    public final Modifier modifier;
    public final int defaults;

    public ModifierIntLambda(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured defaults value goes last, after the flags, which are always the result of
        // updateChangedFlags(1) rather than the constructor's second argument.
        WeeklyOffersHeaderKt.WeeklyOffersHeader(this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
