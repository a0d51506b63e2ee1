/*
 * Exposes ValidationUtils.l() as a no-argument Function0; invoke returns that call's result
 * unchanged.
 */
package app.braze.providers;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class ValidationUtilsLProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ValidationUtils.l();
    }
}
