/*
 * Defers b_2.b() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.b_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeBBSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return b_2.b();
        }
    }
