package ca.renlerix.retail.compose.components;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DeferredJsonValue implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredJsonValue(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs the wrapped callback; any other kind delegates to Braze
        switch (kind) {
            // A non-zero kind needs a JSONObject target, or the cast throws ClassCastException.
            // Kind 0 needs a Function0.
            case 0: {
                ((Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Returns whatever com.braze.support.j_2.a yields rather than kotlin.Unit.INSTANCE.
                return com.braze.support.j_2.a((JSONObject) target);
            }
        }
    }
}
