/*
 * A Function0 whose behaviour is chosen by $r8$classId. Id 0 calls the
 * reward_pull_to_refresh_performed handler from a callback map. Any other id hands f$0 to an
 * external helper and returns its result.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class RewardsPullToRefreshAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Its type depends on the id: a Map for 0 and a d_2 otherwise; a mismatch makes the cast
     * throw.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ RewardsPullToRefreshAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                OneArgFunction oneArgFunction = (OneArgFunction) ((Map) this.f$0).get("reward_pull_to_refresh_performed");
                // A missing handler is skipped silently, and Unit is still returned.
                if (oneArgFunction != null) {
                    oneArgFunction.invoke(new Object[0]);
                }
                return Unit.INSTANCE;
            default:
                return com.braze.managers.f_2.b((com.braze.managers.d_2) this.f$0);
        }
    }
}
