/*
 * A Kotlin no-argument callback with no effect; invoke only returns Unit.
 */
package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
