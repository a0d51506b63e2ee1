/*
 * Defers t0_2.d() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.t0_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeT0DSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return t0_2.d();
        }
    }
