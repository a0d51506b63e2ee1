/*
 * Exposes PermissionUtils.e() as a no-argument Function0; invoke returns that call's result
 * unchanged.
 */
package app.braze.providers;

import com.braze.support.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionUtilsEProvider implements Function0 {
    @Override
    public final Object invoke() {
        return PermissionUtils.e();
    }
}
