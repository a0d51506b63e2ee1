/*
 * Wraps BrazeInAppMessageManager.N() as a Kotlin Function0. The call happens on each invoke(), and
 * its return value is passed through as is.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerNProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeInAppMessageManager.N();
    }
}
