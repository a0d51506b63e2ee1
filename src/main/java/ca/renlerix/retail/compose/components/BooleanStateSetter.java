/*
 * Adapts a one-argument callback so that it writes its Boolean input into a MutableState, making a
 * new checked value the state's value.
 */
package ca.renlerix.retail.compose.components;

public final class BooleanStateSetter implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState state;

    public BooleanStateSetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Boolean argument throws ClassCastException, and a null argument throws
        // NullPointerException on unboxing.
        boolean checked = ((Boolean) value).booleanValue();
        this.state.setValue(Boolean.valueOf(checked));
        return kotlin.Unit.INSTANCE;
    }
}
