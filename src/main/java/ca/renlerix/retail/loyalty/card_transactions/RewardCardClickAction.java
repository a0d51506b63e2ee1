/*
 * Zero-argument action whose behavior is chosen by kind. Kind 0 looks up a click handler in a map
 * and calls it with the account's loyalty card; any other kind casts its two captured objects and
 * returns the result of h_2.a.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import ca.renlerix.retail.common.domain.model.Account;

import com.braze.managers.h_2;

import java.util.List;
import java.util.Map;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RewardCardClickAction implements Function0 {

    public final int kind;
    public final Object payload;
    public final Object extra;

    public RewardCardClickAction(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Map payload = (Map) this.payload;
                Account extra = (Account) this.extra;
                OneArgFunction clickAction = (OneArgFunction) payload.get("reward_card_click_action");
                // A missing handler key means the click does nothing, and a null account sends
                // null in place of the card.
                if (clickAction != null) {
                    clickAction.invoke(new Object[]{extra != null ? extra.loyaltyCard : null});
                }
                return Unit.INSTANCE;
            }
            default: {
                return h_2.a((h_2) payload, (List) extra);
            }
        }
    }
}
