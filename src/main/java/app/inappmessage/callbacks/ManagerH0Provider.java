/*
 * Adapts the static BrazeInAppMessageManager.h0() call to Kotlin's Function0, running it on every
 * invoke() and passing its result straight back.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ManagerH0Provider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeInAppMessageManager.h0();
    }
}
