/*
 * Zero-argument callback that returns the result of c_2.b() on each invoke.
 */
package app.functions;

import com.braze.triggers.actions.c_2;

import kotlin.jvm.functions.Function0;

public final class TriggerActionsLambda implements Function0 {
    @Override
    public final Object invoke() {
        return c_2.b();
    }
}
