/*
 * Defers one of two calls, chosen by selector. 0 casts arg to the events b_2 type for f_2.b, and
 * any other value casts it to Integer for BrazeNotificationUtils.d. A wrong type fails only at
 * invoke.
 */
package braze.callables;

import com.braze.push.BrazeNotificationUtils;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerNotificationCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeTriggerNotificationCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.b((com.braze.triggers.events.b_2) this.arg);
            default: return BrazeNotificationUtils.d((Integer) this.arg);
        }
    }
}
