/*
 * Defers a no-argument call picked by selector. 0 calls f_2.g, and any other value, negatives
 * included, calls BrazeNotificationUtils.H. invoke returns that result unchanged.
 */
package braze.callables;

import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeNotificationStatusCallable implements Function0 {
    public final int selector;

    public BrazeNotificationStatusCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.g();
            default: return BrazeNotificationUtils.H();
        }
    }
}
