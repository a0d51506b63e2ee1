/*
 * A no-argument provider chosen by kind: 0 returns the single show-how-to-swap dialog event
 * instance, and any other value returns the result of a message-control logger call.
 */
package app.offers.swap;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SwapEvent.ShowHowToSwapDialog.INSTANCE;
            default:
                return InAppMessageControl.logMessage();
        }
    }
}
