/*
 * Composable body that draws the transaction rewards scaffold for the fragment's Transaction and
 * passes the captured callback map through; it skips when Compose allows.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.TwoArgFunction;

import app.transactions.ui.TransactionRewardsScreen;

public final class RewardCardDetailsComposable implements TwoArgFunction {
    public final /* synthetic */ Map callbacks;
    public final /* synthetic */ RewardCardDetailsFragment fragment;

    public RewardCardDetailsComposable(RewardCardDetailsFragment rewardCardDetailsFragment, Map map) {
        this.fragment = rewardCardDetailsFragment;
        this.callbacks = map;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low flag bits of 2 with a skipping composer mean nothing changed, so the group is
        // skipped; for example 2 skips, while 0 or 3 recompose.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            RewardCardDetailsFragment rewardCardDetailsFragment = this.fragment;
            // argsLazy is resolved here at composition time, not when this object is built.
            TransactionRewardsScreen.showRewardsScaffold(rewardCardDetailsFragment.argsLazy.getValue().getTransaction(), this.callbacks, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
