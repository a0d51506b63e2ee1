/*
 * Exposes JsonUtils.e() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.JsonUtils;

import kotlin.jvm.functions.Function0;

public final class JsonUtilsEProvider implements Function0 {
    @Override
    public final Object invoke() {
        return JsonUtils.e();
    }
}
