/*
 * Adapts the static call b_2.a() to Kotlin's Function0, returning its result on each invoke.
 */
package app.braze.defaults;

import kotlin.jvm.functions.Function0;

public final class InAppMessageDefaultsSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return com.braze.models.inappmessage.b_2.a();
    }
}
