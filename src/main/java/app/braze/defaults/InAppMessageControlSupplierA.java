/*
 * Adapts a static no-argument call on InAppMessageControl to Kotlin's Function0, returning its
 * result on each invoke.
 */
package app.braze.defaults;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

public final class InAppMessageControlSupplierA implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppMessageControl.n();
    }
}
