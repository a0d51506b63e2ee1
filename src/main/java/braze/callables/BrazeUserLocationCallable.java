/*
 * Defers one of three calls, chosen by selector. 0 casts arg to a_2 for f_2.d, 1 casts it to
 * String for BrazeUser.l, and every other value casts it to IBrazeLocation for the event a_2.b.
 */
package braze.callables;

import com.braze.BrazeUser;
import com.braze.models.IBrazeLocation;
import com.braze.triggers.actions.a_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeUserLocationCallable implements Function0 {
    public final int selector;
    public final Object arg;

    public BrazeUserLocationCallable(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Each branch casts arg differently, so the arg must match the selector given at
        // construction, or invoke throws ClassCastException.
        switch (selector) {
            case 0: return f_2.d((a_2) this.arg);
            case 1: return BrazeUser.l((String) this.arg);
            default: return com.braze.models.outgoing.event.a_2.b((IBrazeLocation) this.arg);
        }
    }
}
