/*
 * Defers a call on the captured String, chosen by selector. 0 passes it to g_2.a, and every other
 * value passes it to BrazeUser.S. invoke returns that result unchanged.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeUserNameCallable implements Function0 {
    public final int selector;
    public final String arg;

    public BrazeUserNameCallable(String arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return g_2.a(this.arg);
            default: return BrazeUser.S(this.arg);
        }
    }
}
