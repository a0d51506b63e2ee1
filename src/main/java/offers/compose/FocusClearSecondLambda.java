package offers.compose;

import androidx.compose.ui.focus.p_2;

import kotlin.Unit;

public final class FocusClearSecondLambda implements kotlin.jvm.functions.Function1 {
    public final p_2 $focusState;

    public FocusClearSecondLambda(p_2 focusState) {
        this.$focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj) {
        t0.d_2 event = (t0.d_2) obj;
        // The event is cast but otherwise ignored, so every call runs t(false).
        this.$focusState.t(false);
        return Unit.INSTANCE;
    }
}
