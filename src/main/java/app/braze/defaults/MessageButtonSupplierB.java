/*
 * Adapts a static no-argument call on MessageButton to Kotlin's Function0, returning its result on
 * each invoke.
 */
package app.braze.defaults;

import com.braze.models.inappmessage.MessageButton;

import kotlin.jvm.functions.Function0;

public final class MessageButtonSupplierB implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MessageButton.d();
    }
}
