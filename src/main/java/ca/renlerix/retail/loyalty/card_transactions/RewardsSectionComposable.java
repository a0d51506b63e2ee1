/*
 * Restart body that redraws RewardScreen with a captured view model, callback map and content
 * lambda.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;
import kotlin.jvm.functions.Function2;

public final class RewardsSectionComposable implements TwoArgFunction {
    public final /* synthetic */ Map callbacks;
    /**
     * A composable content slot handed on to RewardScreen; it is stored here, not invoked.
     */
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ CardTransactionsViewModel viewModel;

    public /* synthetic */ RewardsSectionComposable(CardTransactionsViewModel cardTransactionsViewModel, Map map, Function2 twoArgFunction, int changed) {
        this.viewModel = cardTransactionsViewModel;
        this.callbacks = map;
        this.content = twoArgFunction;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are unboxed, so a null throws, and are then ignored. No skip check is
        // made, so each call redraws the screen.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forwards viewModel, callbacks and content to RewardScreen in that order; the updateChangedFlags
        // argument is fixed at 1.
        RewardCardScreenKt.RewardScreen(this.viewModel, this.callbacks, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
