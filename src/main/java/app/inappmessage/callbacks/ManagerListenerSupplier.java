/*
 * Kotlin no-argument callback holding one int kind fixed at construction; invoke yields either the
 * manager's static e result or Unit, so callers get an untyped Object and must not assume which.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerListenerSupplier implements Function0 {
    public final int kind;

    public ManagerListenerSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 calls the manager; every other kind returns kotlin.Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.e();
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
