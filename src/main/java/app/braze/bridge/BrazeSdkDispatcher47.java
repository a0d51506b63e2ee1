/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationActionUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher47 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher47(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns Braze.R(); every other value, negatives included, returns
        // BrazeNotificationActionUtils.f().
        switch (mode) {
            case 0:
                return Braze.R();
            default:
                return BrazeNotificationActionUtils.f();
        }
    }
}
