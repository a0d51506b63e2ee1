/*
 * Adapts a static no-argument call on InAppMessageSlideup to Kotlin's Function0, returning its
 * result on each invoke call.
 */
package app.braze.defaults;

import com.braze.models.inappmessage.InAppMessageSlideup;

import kotlin.jvm.functions.Function0;

public final class InAppMessageSlideupSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InAppMessageSlideup.l();
    }
}
