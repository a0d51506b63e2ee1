/*
 * Kotlin Function0 that calls Braze.h() on each invoke() and returns that call's result.
 */
package app.braze.bridge;

import android.os.Build;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkSupplier51 implements Function0 {
    @Override
    public final Object invoke() {
        String model = Build.MODEL;
        return Braze.h();
    }
}
