/*
 * Kotlin Function0 that runs one of two library calls at invoke(), picked by the mode fixed at
 * construction.
 */
package app.braze.bridge;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazeUserDispatcher23 implements Function0 {
    public final int mode;

    public BrazeUserDispatcher23(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns BrazeUser.t(); every other value, negatives included, returns
        // BrazePushReceiver.Companion.o().
        switch (mode) {
            case 0:
                return BrazeUser.t();
            default:
                return BrazePushReceiver.Companion.o();
        }
    }
}
