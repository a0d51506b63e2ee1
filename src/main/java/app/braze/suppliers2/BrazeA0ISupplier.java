/*
 * Defers a0_2.i() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.a0_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeA0ISupplier implements Function0 {
        @Override
        public final Object invoke() {
            return a0_2.i();
        }
    }
