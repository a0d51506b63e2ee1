/*
 * Looks up the reward_account_setting_clicked handler in the captured callback map and calls it
 * with an empty Object array.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class RewardAccountSettingAction implements Function0 {
    public final /* synthetic */ Map callbacks;

    public RewardAccountSettingAction(Map map) {
        this.callbacks = map;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OneArgFunction oneArgFunction = (OneArgFunction) this.callbacks.get("reward_account_setting_clicked");
        // A missing key does nothing, and Unit is returned either way.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
