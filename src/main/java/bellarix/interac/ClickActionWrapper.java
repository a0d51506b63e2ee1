/*
 * Calls the wrapped click function, drops whatever it returns and yields Unit.
 */
package bellarix.interac;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClickActionWrapper implements Function0 {
    public final Function0 onClick;

    public ClickActionWrapper(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override public Object invoke() { onClick.invoke(); return Unit.INSTANCE; }
}
