/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of three
 * library calls chosen by the mode.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher37 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher37(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 passes the argument as a String to Braze.H, mode 1 as a String to
        // BrazeFirebaseMessagingService.Companion.b, any other mode as a List to e_2.a; casts fail
        // only here.
        switch (mode) {
            case 0:
                return Braze.H((String) argument);
            case 1:
                return BrazeFirebaseMessagingService.Companion.b((String) argument);
            default:
                return com.braze.models.outgoing.e_2.a((List) argument);
        }
    }
}
