/*
 * A Kotlin no-argument callback whose integer selector, fixed at construction, chooses among three
 * results: 0 yields Unit, 1 returns BrazeNotificationActionUtils.i(), and any other value returns
 * h_2.b().
 */
package dispatch;

import com.braze.push.BrazeNotificationActionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeNotificationAction implements Function0 {
    // Picks the branch that invoke() runs.
    public final int selector;

    public BrazeNotificationAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return BrazeNotificationActionUtils.i();
            default:
                return com.braze.models.outgoing.h_2.b();
        }
    }
}
