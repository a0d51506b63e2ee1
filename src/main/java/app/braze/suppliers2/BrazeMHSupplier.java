/*
 * Defers m_2.h() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.m_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeMHSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return m_2.h();
        }
    }
