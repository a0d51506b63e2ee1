/*
 * Wraps the static BrazeInAppMessageManager.S() call as a Kotlin Function0. Each invoke() calls it
 * again and returns what it returns.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerSCallProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeInAppMessageManager.S();
    }
}
