/*
 * Kotlin Function0 that calls the static BrazeActivityLifecycleCallbackListener.i() on each
 * invoke() and returns its result.
 */
package app.braze.bridge;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkSupplier48 implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeActivityLifecycleCallbackListener.i();
    }
}
