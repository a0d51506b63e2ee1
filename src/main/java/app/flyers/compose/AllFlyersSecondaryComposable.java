/*
 * Captures a flyers view model, modifier and action callback, and when invoked with a Composer
 * draws FlyerList from them, the same call AllFlyersContentComposable makes. The fields are final,
 * so every invocation draws with the instances the constructor received.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModel;

public final class AllFlyersSecondaryComposable implements kotlin.jvm.functions.Function2 {
    public final AllFlyersViewModel flyers;
    public final Modifier modifier;
    /**
     * Passed through to FlyerList untouched; this class never calls it itself.
     */
    public final kotlin.jvm.functions.Function1 onAction;

    public AllFlyersSecondaryComposable(AllFlyersViewModel allFlyersViewModel, Modifier modifier, kotlin.jvm.functions.Function1 oneArgFunction, int changed) {
        this.flyers = allFlyersViewModel;
        this.modifier = modifier;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is ignored, and updateChangedFlags always gets 1.
        FlyersScreenKt.FlyerList(this.flyers, this.modifier, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
