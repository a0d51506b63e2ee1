/*
 * Defers t_2.g() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.t_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeTGSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return t_2.g();
        }
    }
