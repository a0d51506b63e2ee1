/*
 * Exposes ReflectionUtils.a() as a no-argument Function0; invoke returns that call's result
 * unchanged.
 */
package app.braze.providers;

import com.braze.support.ReflectionUtils;

import kotlin.jvm.functions.Function0;

public final class ReflectionUtilsAProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ReflectionUtils.a();
    }
}
