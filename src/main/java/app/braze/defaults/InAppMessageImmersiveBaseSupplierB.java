/*
 * Adapts a static no-argument call on InAppMessageImmersiveBase to Kotlin's Function0, returning
 * its result on each invoke call.
 */
package app.braze.defaults;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class InAppMessageImmersiveBaseSupplierB implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppMessageImmersiveBase.m();
    }
}
