/*
 * Exposes d_2.c() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.d_2;

import kotlin.jvm.functions.Function0;

public final class BrazeSupportCProvider implements Function0 {
    @Override
    public final Object invoke() {
        return d_2.c();
    }
}
