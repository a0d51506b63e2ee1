/*
 * A Function0 with two behaviours chosen by $r8$classId. Id 0 resets the view model's transaction
 * filter to NONE and returns Unit. Any other id passes f$0 as a String to an external helper.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import kotlin.Unit;

import filters.TransactionFilter;

import kotlin.jvm.functions.Function0;

public final class RewardsResetAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    /**
     * A CardTransactionsViewModel for id 0 and a String otherwise; the wrong type throws on cast.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ RewardsResetAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((CardTransactionsViewModel) this.f$0).filterState.i(TransactionFilter.NONE);
                return Unit.INSTANCE;
            default:
                return com.braze.managers.b0_2.d((String) this.f$0);
        }
    }
}
