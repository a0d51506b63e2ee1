/*
 * Defers a call on the captured String, chosen by selector. 0 calls f_2.a with it, and every other
 * value calls BrazeUser.c with it. No cast is needed since arg is typed String.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeStringCallable implements Function0 {
    public final int selector;
    public final String arg;

    public BrazeStringCallable(String arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.a(this.arg);
            default: return BrazeUser.c(this.arg);
        }
    }
}
