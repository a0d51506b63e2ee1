/*
 * Defers com.braze.triggers.managers.g_2.a on the captured action until invoke is called, and
 * returns that call's result unchanged.
 */
package braze.callables;

import com.braze.triggers.actions.a_2;
import com.braze.triggers.actions.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeActionCallable implements Function0 {
    public final a_2 action;

    public BrazeActionCallable(g_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return com.braze.triggers.managers.g_2.a(this.action);
    }
}
