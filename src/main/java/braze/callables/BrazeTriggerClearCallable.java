/*
 * Defers the no-argument f_2.b until invoke and returns its result unchanged.
 */
package braze.callables;

import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerClearCallable implements Function0 {
    @Override
    public final Object invoke() {
        return f_2.b();
    }
}
