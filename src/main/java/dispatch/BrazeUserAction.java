/*
 * A Kotlin no-argument callback whose selector picks the result: 0 gives Unit, 1 gives Braze.r(),
 * and every other value gives BrazeProperties.c().
 */
package dispatch;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeUserAction implements Function0 {
    // Picks the branch that invoke() runs.
    public final int selector;

    public BrazeUserAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Braze.r();
            default:
                return BrazeProperties.c();
        }
    }
}
