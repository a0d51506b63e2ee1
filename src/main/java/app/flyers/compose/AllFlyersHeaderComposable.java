/*
 * Stores a flyers view model, modifier and action callback, and when invoked as a composable
 * lambda draws FlyerButton with them. Unlike the list composables, it passes a trailing 0 as
 * FlyerButton's last argument.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModel;

public final class AllFlyersHeaderComposable implements kotlin.jvm.functions.Function2 {
    public final AllFlyersViewModel flyers;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onAction;

    public AllFlyersHeaderComposable(AllFlyersViewModel allFlyersViewModel, Modifier modifier, kotlin.jvm.functions.Function1 oneArgFunction, int changed) {
        this.flyers = allFlyersViewModel;
        this.modifier = modifier;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Invocation needs a Composer as the first argument and an Integer as the second. Unboxing
        // the second still throws on null, even though its value is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is read and discarded. FlyerButton always receives RecomposeScopeImplKt.updateChangedFlags(1).
        FlyersScreenKt.FlyerButton(this.flyers, this.modifier, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
