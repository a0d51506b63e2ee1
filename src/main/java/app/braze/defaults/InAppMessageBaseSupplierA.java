/*
 * Adapts a static no-argument call on InAppMessageBase to Kotlin's Function0, returning its result
 * on each invoke.
 */
package app.braze.defaults;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppMessageBaseSupplierA implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppMessageBase.i();
    }
}
