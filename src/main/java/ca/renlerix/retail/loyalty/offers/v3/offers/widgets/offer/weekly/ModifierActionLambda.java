/*
 * Replays OfferClickable with a captured modifier and one-argument action whenever Compose invokes
 * it with a Composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierActionLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 action;

    public ModifierActionLambda(Modifier modifier, Function1 action, int changed) {
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // On every call the flags come from updateChangedFlags(1) and the trailing 0 is passed as
        // given, so neither depends on the constructor's last argument.
        OfferClickableKt.OfferClickable(this.modifier, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
