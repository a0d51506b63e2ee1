/*
 * Defers one of two calls, chosen by selector. 0 casts arg to a_2 for
 * com.braze.triggers.managers.b_2.b, and any other value casts it to File for Braze.Companion.w.
 * The result is returned unchanged.
 */
package braze.callables;

import com.braze.Braze;
import com.braze.triggers.actions.a_2;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class BrazeFileInitCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeFileInitCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.triggers.managers.b_2.b((a_2) this.arg);
            default: return Braze.Companion.w((File) this.arg);
        }
    }
}
