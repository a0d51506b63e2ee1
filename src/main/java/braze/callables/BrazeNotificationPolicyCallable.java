/*
 * Defers a no-argument call picked by selector. 0 calls f_2.j, and any other value, negatives
 * included, calls BrazeNotificationUtils.p. invoke returns that result unchanged.
 */
package braze.callables;

import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeNotificationPolicyCallable implements Function0 {
    public final int selector;

    public BrazeNotificationPolicyCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.j();
            default: return BrazeNotificationUtils.p();
        }
    }
}
