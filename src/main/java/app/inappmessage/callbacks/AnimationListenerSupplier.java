/*
 * Kotlin no-argument callback that returns the static a result of the view wrapper's
 * animation-listener class on each call.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;

import kotlin.jvm.functions.Function0;

public final class AnimationListenerSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
    }
}
