/*
 * Zero-argument callback returning BrazePushReceiver.Companion.q()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class v0_2 implements Function0 {
    public final Object invoke() {
        return BrazePushReceiver.Companion.q();
    }
}
