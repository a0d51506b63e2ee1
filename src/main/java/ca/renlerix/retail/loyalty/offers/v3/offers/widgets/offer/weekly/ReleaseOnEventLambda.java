package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.ui.platform.H1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes an Int and ignores it, then calls b() on the held controller.
 */
public final class ReleaseOnEventLambda implements Function1 {
    public final H1_2 controller;

    public ReleaseOnEventLambda(H1_2 controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        H1_2 controller = this.controller;
        // A null controller makes this a no-op.
        if (controller != null) {
            controller.b();
        }
        return Unit.INSTANCE;
    }
}
