/*
 * Callback that has no effect: invoking it just returns Unit.INSTANCE.
 */
package bellarix.interac;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * No-op action.
 */
public final class NoOpAction implements Function0 {
    @Override public Object invoke() { return Unit.INSTANCE; }
}
