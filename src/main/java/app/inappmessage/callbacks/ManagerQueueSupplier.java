/*
 * Kotlin no-argument callback returning the in-app message manager's static p result; it holds no
 * state.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerQueueSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeInAppMessageManager.p();
    }
}
