package bellarix.interac;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Click handler that writes false to the held state. Calling it again leaves the state false.
 */
public final class DismissStateAction implements Function0 {
    public final x0_2 isDialogVisible;

    public DismissStateAction(x0_2 mutableState) {
        this.isDialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        isDialogVisible.setValue(false);
        return Unit.INSTANCE;
    }
}
