/*
 * Kotlin no-argument callback switched by kind: kind 0 returns the manager's static g0 result,
 * kind 1 returns Unit without calling anything, and any other kind returns h0_2's static k result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerSessionSupplier implements Function0 {
    public final int kind;

    public ManagerSessionSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.g0();
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.h0_2.k();
        }
    }
}
