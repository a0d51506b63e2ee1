/*
 * Packs an id and a captured object into one no-argument function. The id decides how invoke
 * treats the object, so the object's runtime type must suit that id or the cast inside invoke
 * fails.
 */
package app.transactions.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int classId;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // 0 runs the captured action; any other id converts the captured value
        switch (this.classId) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return kotlin.collections.t_2.f((coil3.decode.i_2.a_2) this.target);
        }
    }
}
