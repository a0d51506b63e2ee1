/*
 * Compose content lambda that, on each invoke, draws TransactionWidgets.CtMoneyLogo with the
 * Modifier captured at construction, using the Composer it is handed.
 */
package app.rewards.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class ModifierOnlyContent implements TwoArgFunction {
    public final Modifier modifier;

    public ModifierOnlyContent(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The flags passed are 1, setting the low bit that makes CtMoneyLogo run rather than skip,
        // whatever flags invoke itself received.
        TransactionWidgets.CtMoneyLogo(this.modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
