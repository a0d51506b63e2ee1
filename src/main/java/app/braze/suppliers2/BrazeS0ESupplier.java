/*
 * Defers s0_2.e() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.s0_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeS0ESupplier implements Function0 {
        @Override
        public final Object invoke() {
            return s0_2.e();
        }
    }
