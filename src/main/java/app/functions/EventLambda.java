/*
 * Zero-argument callback whose action is picked by kind. Kind 0 passes target to c_2.d and returns
 * that result. Any other kind treats target as a UiState, sets a swap-cancelled offers action as
 * its event, and returns Unit.
 */
package app.functions;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import com.braze.triggers.actions.c_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EventLambda implements Function0 {
    public final int kind;
    /**
     * Its required type depends on kind, and a mismatch throws ClassCastException only when invoke
     * runs.
     */
    public final Object target;

    public EventLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return c_2.d((com.braze.triggers.events.b_2) target);
            }
            default -> {
                ((UiState) target).setEvent(OffersAction.SwapCancelled.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
