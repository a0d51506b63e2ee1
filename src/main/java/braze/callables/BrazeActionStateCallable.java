/*
 * Defers com.braze.triggers.managers.g_2.b on the captured action until invoke is called, and
 * returns that call's result unchanged.
 */
package braze.callables;

import com.braze.triggers.actions.a_2;
import com.braze.triggers.actions.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeActionStateCallable implements Function0 {
    public final a_2 action;

    public BrazeActionStateCallable(g_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return com.braze.triggers.managers.g_2.b(this.action);
    }
}
