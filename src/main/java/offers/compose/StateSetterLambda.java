package offers.compose;

import androidx.compose.runtime.x0_2;

import kotlin.Unit;

public final class StateSetterLambda implements kotlin.jvm.functions.Function1 {
    public final x0_2 $expanded$delegate;

    public StateSetterLambda(x0_2 expandedDelegate) {
        this.$expanded$delegate = expandedDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // booleanValue() makes a null argument throw before the state is written.
        Boolean value = (Boolean) obj;
        value.booleanValue();
        this.$expanded$delegate.setValue(value);
        return Unit.INSTANCE;
    }
}
