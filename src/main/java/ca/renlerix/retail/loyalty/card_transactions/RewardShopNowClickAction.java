/*
 * Looks up the reward_shop_now_clicked handler in the captured callback map and calls it with an
 * empty Object array.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class RewardShopNowClickAction implements Function0 {
    public final /* synthetic */ Map callbacks;

    public RewardShopNowClickAction(Map map) {
        this.callbacks = map;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OneArgFunction oneArgFunction = (OneArgFunction) this.callbacks.get("reward_shop_now_clicked");
        if (oneArgFunction != null) {
            // An absent handler is skipped silently; Unit is returned in both cases.
            oneArgFunction.invoke(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
