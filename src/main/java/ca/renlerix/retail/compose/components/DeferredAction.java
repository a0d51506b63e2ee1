package ca.renlerix.retail.compose.components;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs the wrapped callback; any other kind delegates to Braze
        switch (kind) {
            // target must be a Function0 here, or the cast throws ClassCastException. The
            // callback's result is dropped and kotlin.Unit.INSTANCE is returned.
            case 0: {
                ((Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Other kinds return whatever com.braze.support.d_2.b yields for target.
                return com.braze.support.d_2.b(target);
            }
        }
    }
}
