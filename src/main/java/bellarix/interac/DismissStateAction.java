/*
 * A callback that hides a dialog by writing false into the shared MutableState; composables that
 * read that state see the change and recompose.
 */
package bellarix.interac;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissStateAction implements Function0 {
    public final MutableState isDialogVisible;

    public DismissStateAction(MutableState mutableState) {
        this.isDialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only false is ever written here; showing the dialog again is left to other holders of
        // the same state.
        isDialogVisible.setValue(false);
        return Unit.INSTANCE;
    }
}
