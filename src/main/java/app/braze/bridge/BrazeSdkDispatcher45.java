/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two static
 * calls chosen by the mode.
 */
package app.braze.bridge;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher45 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher45(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 casts the argument to BrazeActivityLifecycleCallbackListener for h; other modes
        // cast it to Integer for BrazeNotificationUtils.b0, so an int given to the constructor
        // arrives boxed.
        switch (mode) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.h((BrazeActivityLifecycleCallbackListener) argument);
            default:
                return BrazeNotificationUtils.b0((Integer) argument);
        }
    }
}
