/*
 * Defers n0_2.a() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.n0_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeN0ASupplier implements Function0 {
        @Override
        public final Object invoke() {
            return n0_2.a();
        }
    }
