package offers.compose;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

public final class FocusClearAltLambda implements kotlin.jvm.functions.Function1 {
    public final FocusManager $focusState;

    public FocusClearAltLambda(FocusManager focusState) {
        this.$focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.Offset event = (androidx.compose.ui.geometry.Offset) obj;
        // The event is cast but otherwise ignored, so every call runs clearFocus(false).
        this.$focusState.clearFocus(false);
        return Unit.INSTANCE;
    }
}
