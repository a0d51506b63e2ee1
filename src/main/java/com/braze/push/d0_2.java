/*
 * Zero-argument callback returning BrazeNotificationUtils.v()'s result each time it is invoked.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class d0_2 implements Function0 {
    public final Object invoke() {
        return BrazeNotificationUtils.v();
    }
}
