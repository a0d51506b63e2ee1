/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two static
 * calls chosen by the mode.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher62 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher62(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 casts the argument to String for BrazeUser.h, any other mode casts it to
        // BrazeNotificationPayload for BrazeNotificationUtils.t; a wrong type throws
        // ClassCastException only here.
        switch (mode) {
            case 0:
                return BrazeUser.h((String) argument);
            default:
                return BrazeNotificationUtils.t((BrazeNotificationPayload) argument);
        }
    }
}
