/*
 * Restart body that redraws RewardsScreenContent from the captured padding, view model, callback
 * map, click handler and stored flags.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class RewardsLayoutComposable implements TwoArgFunction {
    public final /* synthetic */ PaddingValues $padding;
    public final /* synthetic */ Map callbacks;
    /**
     * Flags captured when this object was built; the flags of the current call are not used in
     * their place.
     */
    public final /* synthetic */ int flags;
    /**
     * Handed to RewardsScreenContent as its one-argument handler; this class never calls it.
     */
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ CardTransactionsViewModel viewModel;

    public RewardsLayoutComposable(PaddingValues padding, CardTransactionsViewModel cardTransactionsViewModel, Map map, Function1 oneArgFunction, int flags) {
        this.$padding = padding;
        this.viewModel = cardTransactionsViewModel;
        this.callbacks = map;
        this.onClick = oneArgFunction;
        this.flags = flags;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are unboxed, so a null throws, and the value is then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments reach RewardsScreenContent in constructor order: padding, viewModel,
        // callbacks, onClick. The lowest flag bit is set before updateChangedFlags, so flags 8 becomes 9 and 9
        // stays 9.
        RewardCardScreenKt.RewardsScreenContent(this.$padding, this.viewModel, this.callbacks, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
