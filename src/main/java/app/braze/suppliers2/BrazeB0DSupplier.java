/*
 * Defers b0_2.d() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.b0_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeB0DSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return b0_2.d();
        }
    }
