package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.MutableState;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConditionalAction implements Function0 {

    public final int kind;
    public final Object target;

    public ConditionalAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects target to be an MutableState and sets it TRUE. Every other kind expects a
        // BrazeGeofenceManager. A mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.target;

                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return BrazeGeofenceManager.s((BrazeGeofenceManager) this.target);
        }
    }
}
