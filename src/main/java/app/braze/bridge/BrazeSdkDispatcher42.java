/*
 * Kotlin Function0 that, at invoke(), runs one of two static calls, picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher42 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher42(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns BrazeActivityLifecycleCallbackListener.g(); every other value, negatives
        // included, returns BrazeNotificationUtils.c0().
        switch (mode) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.g();
            default:
                return BrazeNotificationUtils.c0();
        }
    }
}
