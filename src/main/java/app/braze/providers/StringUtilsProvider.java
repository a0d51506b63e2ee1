/*
 * Exposes StringUtils.a() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.StringUtils;

import kotlin.jvm.functions.Function0;

public final class StringUtilsProvider implements Function0 {
    @Override
    public final Object invoke() {
        return StringUtils.a();
    }
}
