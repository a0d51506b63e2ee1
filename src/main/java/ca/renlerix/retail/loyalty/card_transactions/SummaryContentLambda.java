/*
 * Composable restart content that redraws RewardCardScreenKt.MessageBanner from a captured
 * LiveData and a label map.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.MutableLiveData;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class SummaryContentLambda implements TwoArgFunction {

    public final MutableLiveData stateValue;
    public final Map labels;
    /**
     * Changed bits from the original call, kept so that restarts send the same flags.
     */
    public final int changedBits;

    public SummaryContentLambda(MutableLiveData stateValue, Map labels, int changedBits) {
        this.stateValue = stateValue;
        this.labels = labels;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // The saved changedBits feed the flags, not the incoming changed argument; for example,
        // changedBits = 0 gives the banner updateChangedFlags(1).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RewardCardScreenKt.MessageBanner(stateValue, labels, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
