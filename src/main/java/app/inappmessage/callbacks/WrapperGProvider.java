/*
 * Adapts the static DefaultInAppMessageViewWrapper.g() call to Kotlin's Function0, running it
 * afresh on every invoke() and returning its result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperGProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DefaultInAppMessageViewWrapper.g();
    }
}
