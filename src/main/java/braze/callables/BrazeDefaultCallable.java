/*
 * Defers a no-argument call picked by selector. 0 calls f_2.c and 1 calls BrazeUser.V, while every
 * other value, negatives included, calls BrazeNotificationUtils.f. invoke returns the result
 * unchanged.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeDefaultCallable implements Function0 {
    public final int selector;

    public BrazeDefaultCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.c();
            case 1: return BrazeUser.V();
            default: return BrazeNotificationUtils.f();
        }
    }
}
