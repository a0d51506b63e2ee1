/*
 * Defers a no-argument call picked by selector. 0 calls a_2.a and 1 calls Braze.Companion.v, while
 * every other value calls BrazeNotificationUtils.i. Nothing runs until invoke.
 */
package braze.callables;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.a_2;

import kotlin.jvm.functions.Function0;

public final class BrazeInitCallable implements Function0 {
    public final int selector;

    public BrazeInitCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return a_2.a();
            case 1: return Braze.Companion.v();
            default: return BrazeNotificationUtils.i();
        }
    }
}
