/*
 * Defers one of two calls, chosen by selector. 0 casts arg to a_2 for f_2.g, and any other value
 * casts it to String for the event a_2.p. A mismatched type throws ClassCastException at invoke.
 */
package braze.callables;

import com.braze.triggers.actions.a_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerEventCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeTriggerEventCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return f_2.g((a_2) this.arg);
            default: return com.braze.models.outgoing.event.a_2.p((String) this.arg);
        }
    }
}
