/*
 * Defers one of two calls, chosen by selector. 0 casts arg to a_2 for g_2.c, and any other value
 * casts it to String for BrazeUser.s. A mismatched arg throws ClassCastException at invoke.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.triggers.actions.a_2;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerUserCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeTriggerUserCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return g_2.c((a_2) this.arg);
            default: return BrazeUser.s((String) this.arg);
        }
    }
}
