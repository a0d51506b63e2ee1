/*
 * Kotlin no-argument callback switched by kind: kind 0 returns the manager's static f result, kind
 * 1 returns Unit without calling anything, and any other kind returns h0_2's static m result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerStorageSupplier implements Function0 {
    public final int kind;

    public ManagerStorageSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.f();
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return com.braze.storage.h0_2.m();
        }
    }
}
