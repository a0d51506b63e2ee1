/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two static
 * calls chosen by the mode.
 */
package app.braze.bridge;

import android.content.Intent;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazeUserDispatcher27 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeUserDispatcher27(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 casts the argument to String for BrazeUser.B, any other mode casts it to Intent
        // for BrazePushReceiver.Companion.n; casts fail only here.
        switch (mode) {
            case 0:
                return BrazeUser.B((String) argument);
            default:
                return BrazePushReceiver.Companion.n((Intent) argument);
        }
    }
}
