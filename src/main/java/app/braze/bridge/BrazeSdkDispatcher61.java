/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher61 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher61(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns Braze.X0(); every other value, negatives included, goes to
        // BrazeNotificationStyleFactory.Companion.s().
        switch (mode) {
            case 0:
                return Braze.X0();
            default:
                return ((BrazeNotificationStyleFactory.Companion)null).s();
        }
    }
}
