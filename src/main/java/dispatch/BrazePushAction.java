/*
 * A Kotlin no-argument callback whose result depends on an integer fixed at construction: 0
 * returns Unit, 1 returns the messaging service companion's k() result, and any other value
 * returns BrazeProperties.b().
 */
package dispatch;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazePushAction implements Function0 {
    // Picks the branch that invoke() runs.
    public final int selector;

    public BrazePushAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return BrazeFirebaseMessagingService.Companion.k();
            default:
                return BrazeProperties.b();
        }
    }
}
