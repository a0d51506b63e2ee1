/*
 * Looks up the handler stored under bank_dashboard_pay_now_action in the actions map and calls it
 * with an empty Object array; a missing key does nothing.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import kotlin.Unit;
import functions.OneArgFunction;
import kotlin.jvm.functions.Function0;

public final class PayNowAction implements Function0 {

    public final Object actions;


    public PayNowAction(Map actions) {
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        // A value of another type under that key throws ClassCastException.
        OneArgFunction action = (OneArgFunction)((Map)this.actions).get("bank_dashboard_pay_now_action");
        if (action != null) {
            action.invoke(new Object[0]);
        }

        return Unit.INSTANCE;
    }
}
