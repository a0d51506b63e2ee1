/*
 * Defers a no-argument call picked by selector. 0 calls f_2.f and 1 calls BrazeUser.I, while every
 * other value calls BrazeNotificationUtils.l0. invoke returns the result unchanged.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeUserStatusCallable implements Function0 {
    public final int selector;

    public BrazeUserStatusCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.f();
            case 1: return BrazeUser.I();
            default: return BrazeNotificationUtils.l0();
        }
    }
}
