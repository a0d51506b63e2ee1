/*
 * Zero-argument callback returning BrazeNotificationUtils.o()'s result each time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class e0_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationUtils.o();
    }
}
