/*
 * Kotlin no-argument callback switched by the kind set at construction: kind 0 returns the
 * manager's static U result, and any other kind returns p_2's static d result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerKeySupplier implements Function0 {
    public final int kind;

    public ManagerKeySupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.U();
            default:
                return com.braze.storage.p_2.d();
        }
    }
}
