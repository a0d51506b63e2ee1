/*
 * Hides the software keyboard when called with an Integer, whose value is ignored, and does
 * nothing if no keyboard controller was supplied.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReleaseOnEventLambda implements Function1 {
    public final SoftwareKeyboardController controller;

    public ReleaseOnEventLambda(SoftwareKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        SoftwareKeyboardController controller = this.controller;
        // A null controller is allowed, and the call still returns Unit.
        if (controller != null) {
            controller.hide();
        }
        return Unit.INSTANCE;
    }
}
