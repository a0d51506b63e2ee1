/*
 * Kotlin no-argument callback returning the static c result of the in-app manager base; stateless.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.InAppMessageManagerBase;

import kotlin.jvm.functions.Function0;

public final class ManagerBaseSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppMessageManagerBase.c();
    }
}
