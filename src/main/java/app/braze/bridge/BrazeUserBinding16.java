/*
 * Kotlin Function0 that captures a key and a target and, on invoke(), passes both to BrazeUser.i.
 */
package app.braze.bridge;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class BrazeUserBinding16 implements Function0 {
    public final String key;
    public final Object target;

    public BrazeUserBinding16(final String key, final Object target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final String key = this.key;
        // The call takes target first and key second, the reverse of the constructor's
        // key-then-target order.
        return BrazeUser.i(target, key);
    }
}
