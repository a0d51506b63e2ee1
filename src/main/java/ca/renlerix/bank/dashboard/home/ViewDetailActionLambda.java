/*
 * Runs the dashboard's view-detail action, looked up by key in a shared action map, when invoked
 * with no arguments.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import functions.OneArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewDetailActionLambda implements Function0 {

    public final Object actions;

    public ViewDetailActionLambda(Map map) {
        this.actions = map;
    }

    @Override
    public final Object invoke() {
        OneArgFunction oneArgFunction = (OneArgFunction) ((Map) this.actions).get("bank_dashboard_view_detail_action");
        // A missing key is ignored and nothing runs; a found action is called with an empty
        // argument array.
        if (oneArgFunction != null) {
            oneArgFunction.invoke(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
