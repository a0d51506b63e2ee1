/*
 * Writes each Boolean it receives into the captured MutableState and returns Unit.
 */
package offers.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateSetterLambda implements kotlin.jvm.functions.Function1 {
    public final MutableState $expanded$delegate;

    public StateSetterLambda(MutableState expandedDelegate) {
        this.$expanded$delegate = expandedDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // The discarded unboxing makes a null argument throw NullPointerException before the state
        // is changed.
        value.booleanValue();
        this.$expanded$delegate.setValue(value);
        return Unit.INSTANCE;
    }
}
