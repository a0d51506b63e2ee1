/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher25 implements Function0 {
    public final int mode;

    public BrazeSdkDispatcher25(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns Braze.w(); every other value, negatives included, returns
        // BrazeFirebaseMessagingService.Companion.d().
        switch (mode) {
            case 0:
                return Braze.w();
            default:
                return BrazeFirebaseMessagingService.Companion.d();
        }
    }
}
