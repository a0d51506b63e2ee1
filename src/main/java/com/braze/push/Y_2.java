/*
 * Zero-argument callback returning BrazeNotificationUtils.a0()'s result each time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class Y_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationUtils.a0();
    }
}
