package bellarix.interac;

import androidx.compose.material3.SnackbarData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Variant 0 needs target to be a DismissAction and returns Unit. Any other variant needs a SnackbarData,
 * calls dismiss and returns TRUE.
 */
public final class DismissAction2 implements Function0 {
    public final int variant;
    public final Object target;

    public DismissAction2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((DismissAction) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((SnackbarData) this.target).dismiss();
                return Boolean.TRUE;
        }
    }
}
