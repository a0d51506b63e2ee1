/*
 * Defers the no-argument g_2.b until invoke and returns its result unchanged.
 */
package braze.callables;

import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerRefreshCallable implements Function0 {
    @Override
    public final Object invoke() {
        return g_2.b();
    }
}
