/*
 * Wraps the static DefaultInAppMessageViewWrapper.e() call as a Kotlin Function0. Each invoke()
 * makes the call and returns its result.
 */
package app.inappmessage.callbacks;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class WrapperEProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DefaultInAppMessageViewWrapper.e();
    }
}
