/*
 * Defers g_2.a with both captured values, the action and delayMillis, and returns its result. The
 * constructor takes an h_2 but keeps it in an a_2 field.
 */
package braze.callables;

import com.braze.triggers.actions.a_2;
import com.braze.triggers.actions.h_2;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeDelayedActionCallable implements Function0 {
    public final a_2 action;
    public final long delayMillis;

    public BrazeDelayedActionCallable(h_2 action, long delayMillis) {
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        return g_2.a(this.action, this.delayMillis);
    }
}
