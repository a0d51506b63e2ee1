/*
 * Works like the pay-now action but for the bank_dashboard_tsn_banner key: the looked-up handler,
 * if present, is called with an empty Object array.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import kotlin.Unit;
import functions.OneArgFunction;
import kotlin.jvm.functions.Function0;

public final class PaymentBannerAction implements Function0 {

    public final Object actions;


    public PaymentBannerAction(Map actions) {
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        OneArgFunction action = (OneArgFunction)((Map)this.actions).get("bank_dashboard_tsn_banner");
        // With no handler under the key, the click does nothing and still returns Unit.
        if (action != null) {
            action.invoke(new Object[0]);
        }

        return Unit.INSTANCE;
    }
}
