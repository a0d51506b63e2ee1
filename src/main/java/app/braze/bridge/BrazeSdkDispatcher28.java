/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher28 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher28(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns Braze.Companion.q(); every other value, negatives included, returns
        // BrazeNotificationUtils.j().
        switch (mode) {
            case 0:
                return Braze.Companion.q();
            default:
                return BrazeNotificationUtils.j();
        }
    }
}
