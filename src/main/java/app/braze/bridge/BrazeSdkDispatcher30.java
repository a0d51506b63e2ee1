/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher30 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher30(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns Braze.Companion.i(); every other value, negatives included, returns
        // BrazeNotificationUtils.U().
        switch (mode) {
            case 0:
                return Braze.Companion.i();
            default:
                return BrazeNotificationUtils.U();
        }
    }
}
