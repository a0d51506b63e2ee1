/*
 * Restart body that redraws LoyaltyCardHeader for a captured title, Account and callback map each
 * time Compose recomposes this scope.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import ca.renlerix.retail.common.domain.model.Account;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsAccountComposable implements TwoArgFunction {
    public final /* synthetic */ Account account;
    public final /* synthetic */ Map callbacks;
    public final /* synthetic */ String title;

    public /* synthetic */ RewardsAccountComposable(String title, Account account, Map map, int changed) {
        this.title = title;
        this.account = account;
        this.callbacks = map;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are unboxed, so a null throws, and are then dropped. No skip check is
        // made, so every call draws the header.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forwards title, account and callbacks to LoyaltyCardHeader in that order; the updateChangedFlags
        // argument is always 1.
        RewardCardScreenKt.LoyaltyCardHeader(this.title, this.account, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
