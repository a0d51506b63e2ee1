/*
 * Holds a target object and a kind chosen at construction. On each invoke it picks which action
 * the target goes to, so one class serves two deferred callbacks.
 */
package ca.renlerix.retail.compose.components;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DeferredJsonAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredJsonAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs the wrapped callback; any other kind delegates to Braze
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Here target must be a JSONObject, or the cast throws ClassCastException. The
                // result of i_2.b is returned rather than kotlin.Unit.INSTANCE.
                return com.braze.support.i_2.b((JSONObject) target);
            }
        }
    }
}
