/*
 * Zero-argument callback returning BrazePushReceiver.Companion.f()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class l0_2 implements Function0 {
    public final Object invoke() {
        return BrazePushReceiver.Companion.f();
    }
}
