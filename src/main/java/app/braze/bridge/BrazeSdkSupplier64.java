/*
 * Kotlin Function0 that calls Braze.v0() on each invoke() and returns its result.
 */
package app.braze.bridge;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeSdkSupplier64 implements Function0 {
    @Override
    public final Object invoke() {
        return Braze.v0();
    }
}
