/*
 * Adapts a DismissAction into a no-argument function that runs it and returns Unit, for callers
 * that expect Function0.
 */
package bellarix.interac;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingActionOne implements Function0 {
    public final DismissAction action;

    public DelegatingActionOne(DismissAction dismissAction) {
        this.action = dismissAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
