/*
 * Wraps BrazeInAppMessageManager.F() as a Kotlin Function0. Each invoke() makes the call afresh
 * and returns its result unchanged.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerFProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeInAppMessageManager.F();
    }
}
