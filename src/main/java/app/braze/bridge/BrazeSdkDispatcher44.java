/*
 * Kotlin Function0 that holds one untyped argument and, at invoke(), hands it to one of two static
 * calls chosen by the mode.
 */
package app.braze.bridge;

import android.content.Intent;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkDispatcher44 implements Function0 {
    public final int mode;
    public final Object argument;

    public BrazeSdkDispatcher44(final Object argument, final int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 casts the argument to BrazeActivityLifecycleCallbackListener for its static f,
        // any other mode casts it to Intent for BrazeNotificationUtils.P; a wrong type throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.f((BrazeActivityLifecycleCallbackListener) argument);
            default:
                return BrazeNotificationUtils.P((Intent) argument);
        }
    }
}
