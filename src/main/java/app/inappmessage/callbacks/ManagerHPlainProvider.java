/*
 * Wraps the static BrazeInAppMessageManager.h() call as a stateless Kotlin Function0. Each
 * invoke() calls it again and returns its result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerHPlainProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeInAppMessageManager.h();
    }
}
