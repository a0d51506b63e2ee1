/*
 * Kotlin no-argument callback returning the static b result of the view wrapper's companion; it
 * holds no state.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class InAppViewCompanionMessageSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DefaultInAppMessageViewWrapper.Companion.b();
    }
}
