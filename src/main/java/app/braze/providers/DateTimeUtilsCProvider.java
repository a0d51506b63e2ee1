/*
 * Exposes DateTimeUtils.c() as a no-argument Function0; invoke returns that call's result
 * unchanged.
 */
package app.braze.providers;

import com.braze.support.DateTimeUtils;

import kotlin.jvm.functions.Function0;

public final class DateTimeUtilsCProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DateTimeUtils.c();
    }
}
