/*
 * Click callback that looks up the triangle_dashboard_tsn_banner entry in the action map and, if
 * present, invokes it as a Function1 with an empty Object array; a missing entry makes the click
 * do nothing.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TsnBannerClickAction implements Function0 {
    public final Map actions;

    public TsnBannerClickAction(Map actions) {
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 actionCallback = (Function1) this.actions.get("triangle_dashboard_tsn_banner");
        if (actionCallback != null) {
            actionCallback.invoke(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
