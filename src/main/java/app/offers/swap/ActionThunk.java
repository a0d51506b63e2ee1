/*
 * Wraps one of two deferred actions as a no-argument function, and kind picks which action runs
 * when it is invoked.
 */
package app.offers.swap;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction;

import com.braze.models.inappmessage.InAppMessageLog;

import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts target to UiState and posts a swap-cancelled event. Any other value casts
        // target to String and returns the logger's result, so a target of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((UiState) target).setEvent(OffersAction.SwapCancelled.INSTANCE);
                return Unit.INSTANCE;
            default:
                return InAppMessageLog.logMessage((String) target);
        }
    }
}
