/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two
 * library calls chosen by the mode.
 */
package app.braze.bridge;

import com.braze.push.BrazePushReceiver;
import com.braze.u_2;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher34 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher34(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes the argument as a Function0 to u_2.a, any other mode as a String to
        // BrazePushReceiver.Companion.g; casts fail only at invoke().
        switch (mode) {
            case 0:
                return u_2.a((Function0) argument);
            default:
                return BrazePushReceiver.Companion.g((String) argument);
        }
    }
}
