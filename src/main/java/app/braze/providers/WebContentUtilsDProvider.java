/*
 * Exposes WebContentUtils.d() as a no-argument Function0; invoke returns that call's result
 * unchanged.
 */
package app.braze.providers;

import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class WebContentUtilsDProvider implements Function0 {
    @Override
    public final Object invoke() {
        return WebContentUtils.d();
    }
}
