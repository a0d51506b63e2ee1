/*
 * Adapts a static no-argument call on InAppMessageHtmlBase to Kotlin's Function0, returning its
 * result on each invoke.
 */
package app.braze.defaults;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import kotlin.jvm.functions.Function0;

public final class InAppMessageHtmlBaseSupplierA implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppMessageHtmlBase.m();
    }
}
