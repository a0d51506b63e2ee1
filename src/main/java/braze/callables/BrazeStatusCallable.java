/*
 * Defers a no-argument call picked by selector. 0 calls f_2.h and 1 calls BrazeUser.g, while every
 * other value calls BrazeNotificationUtils.O. invoke returns the result unchanged.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeStatusCallable implements Function0 {
    public final int selector;

    public BrazeStatusCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.h();
            case 1: return BrazeUser.g();
            default: return BrazeNotificationUtils.O();
        }
    }
}
