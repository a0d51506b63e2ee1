/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two
 * library calls chosen by the mode.
 */
package app.braze.bridge;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher32 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher32(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 casts the argument to InAppMessageEvent for Braze.l0, any other mode to String; a
        // wrongly typed argument throws ClassCastException here, not in the constructor.
        switch (mode) {
            case 0:
                return Braze.l0((InAppMessageEvent) argument);
            default:
                return BrazeFirebaseMessagingService.Companion.i((String) argument);
        }
    }
}
