/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher57 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher57(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns BrazeUser.x(); every other value, negatives included, returns
        // BrazeNotificationUtils.x().
        switch (mode) {
            case 0:
                return BrazeUser.x();
            default:
                return BrazeNotificationUtils.x();
        }
    }
}
