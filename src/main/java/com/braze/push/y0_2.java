/*
 * Zero-argument callback returning BrazePushReceiver.Companion.k()'s result each time it is
 * invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class y0_2 implements Function0 {
    public final Object invoke() {
        return BrazePushReceiver.Companion.k();
    }
}
